/*
 * Keeps the audio-picking screen's views, found once by id from the root: a list, an empty view
 * and two plain views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class ActivitySelAudioBinding extends BaseBinding {
    /**
     * Typed as plain View, these fields accept any widget under their ids, so only the
     * RecyclerView lookup can fail its cast.
     */
    public final View ivSelAudioBack;
    public final View ivProAudioStart;
    public final RecyclerView rvSelAudioList;
    public final View selAudioEmptyView;

    public ActivitySelAudioBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivSelAudioBack = root.findViewById(R.id.ivSelAudioBack);
        ivProAudioStart = root.findViewById(R.id.ivProAudioStart);
        rvSelAudioList = root.findViewById(R.id.rvSelAudioList);
        selAudioEmptyView = root.findViewById(R.id.selAudioEmptyView);
    }
}
