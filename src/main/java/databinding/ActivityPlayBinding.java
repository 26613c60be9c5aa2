/*
 * Gives a playback screen typed access to its title bar, connection row (icon, device name,
 * disconnect), play controls, progress and speed, lock button, panels and VideoView, each looked
 * up once by id in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

/**
 * Binding of activity_play. The buttons' fields point at the views whose ids PlayActivity's
 * onClickCallback tests (lockButton is ivPlayLock, startButton ivPlayStart, ...).
 */
public class ActivityPlayBinding extends BaseBinding {
    /**
     * Buttons and panels typed as View accept any widget in the layout; only startButton and
     * lockButton must be ImageView, and the time, title, name and speed views TextView.
     */
    public final View backButton;
    public final TextView titleText;
    public final View infoButton;
    public final View listButton;
    public final View shareButton;
    public final View proButton;
    public final View connectedIcon;
    public final TextView deviceNameText;
    public final View disconnectButton;
    public final ImageView startButton;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final SeekBar progressBar;
    public final TextView speedText;
    public final ImageView lockButton;
    public final View controlsPanel;
    public final View lockPanel;
    public final VideoView videoView;

    public ActivityPlayBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        // From here several fields differ from their ids: infoButton, listButton, shareButton and
        // proButton read ivPlayInfo, ivPlayList, ivPlayShare and ivPlayPro, and disconnectButton
        // reads ivPlayProDisConn, so search the layout by id, not field name.
        infoButton = root.findViewById(R.id.ivPlayInfo);
        listButton = root.findViewById(R.id.ivPlayList);
        shareButton = root.findViewById(R.id.ivPlayShare);
        proButton = root.findViewById(R.id.ivPlayPro);
        connectedIcon = root.findViewById(R.id.connectedIcon);
        deviceNameText = root.findViewById(R.id.deviceNameText);
        disconnectButton = root.findViewById(R.id.ivPlayProDisConn);
        startButton = root.findViewById(R.id.ivPlayStart);
        currentTimeText = root.findViewById(R.id.currentTimeText);
        durationText = root.findViewById(R.id.durationText);
        progressBar = root.findViewById(R.id.progressBar);
        // speedText reads tvPlaySpeed; as with the other renamed fields, renaming the id without
        // this lookup leaves the field null.
        speedText = root.findViewById(R.id.tvPlaySpeed);
        lockButton = root.findViewById(R.id.ivPlayLock);
        controlsPanel = root.findViewById(R.id.controlsPanel);
        lockPanel = root.findViewById(R.id.lockPanel);
        videoView = root.findViewById(R.id.videoView);
    }
}
