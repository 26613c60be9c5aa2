/*
 * Binds a DVD remote screen: back, power, eject, menu, stop, fast, start, volume, play back, the
 * Shang, Zuo, You and Xia keys with OK, rename and title, all looked up once by id in the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityRemoteDvdBinding extends BaseBinding {
    public final TextView ivBack;
    /**
     * Several fields use names other than their ids: ivPower reads ivRemoteDvdSource, ivOk reads
     * ivRemoteDvdRight, ivPlayBack reads ivRemoteDvdBack2, and the rest add a RemoteDvd prefix, so
     * match the layout by id.
     */
    public final TextView ivPower;
    public final TextView ivEject;
    public final TextView ivMenu;
    /**
     * ivStop and ivStart are ImageView while every other control is TextView; changing a widget's
     * type in the layout breaks construction with ClassCastException.
     */
    public final ImageView ivStop;
    public final TextView ivFast;
    public final ImageView ivStart;
    public final TextView ivVolumeReduce;
    public final TextView ivPlayBack;
    public final TextView ivVolumeAdd;
    public final TextView ivShang;
    public final TextView ivZuo;
    public final TextView ivOk;
    public final TextView ivYou;
    public final TextView ivXia;
    public final TextView ivRename;
    public final TextView tvTitle;

    public ActivityRemoteDvdBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivPower = root.findViewById(R.id.ivRemoteDvdSource);
        ivEject = root.findViewById(R.id.ivRemoteDvdEject);
        ivMenu = root.findViewById(R.id.ivRemoteDvdMenu);
        ivStop = root.findViewById(R.id.ivRemoteDvdStop);
        ivFast = root.findViewById(R.id.ivRemoteDvdFast);
        ivStart = root.findViewById(R.id.ivRemoteDvdStart);
        ivVolumeReduce = root.findViewById(R.id.ivRemoteDvdVolumeReduce);
        ivPlayBack = root.findViewById(R.id.ivRemoteDvdBack2);
        ivVolumeAdd = root.findViewById(R.id.ivRemoteDvdVolumeAdd);
        ivShang = root.findViewById(R.id.ivRemoteDvdShang);
        ivZuo = root.findViewById(R.id.ivRemoteDvdZuo);
        ivOk = root.findViewById(R.id.ivRemoteDvdRight);
        ivYou = root.findViewById(R.id.ivRemoteDvdYou);
        ivXia = root.findViewById(R.id.ivRemoteDvdXia);
        ivRename = root.findViewById(R.id.ivRemoteDvdRename);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
