/*
 * Binds an IPTV remote screen: back, source, signal, second back, page last and next, menu, volume
 * down and up, the Shang, Zuo, Right, You and Xia keys, rename and title, each found by id at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class ActivityRemoteIptvactivityBinding extends BaseBinding {
    /**
     * All fields are TextView; a layout view of another type under any of these ids throws
     * ClassCastException in the constructor.
     */
    public final TextView ivBack;
    public final TextView ivRemoteIptvSource;
    public final TextView ivRemoteIptvSignal;
    public final TextView ivRemoteIptvBack2;
    public final TextView ivRemoteIptvPageLast;
    public final TextView ivRemoteIptvMenu;
    public final TextView ivRemoteIptvPageNext;
    public final TextView ivRemoteIptvVolumeReduce;
    public final TextView ivRemoteIptvVolumeAdd;
    public final TextView ivRemoteIptvShang;
    public final TextView ivRemoteIptvZuo;
    /**
     * Unlike the DVD binding, which maps ivOk to ivRemoteDvdRight, here field and id share the
     * name ivRemoteIptvRight.
     */
    public final TextView ivRemoteIptvRight;
    public final TextView ivRemoteIptvYou;
    public final TextView ivRemoteIptvXia;
    public final TextView ivRemoteIptvRename;
    public final TextView tvTitle;

    public ActivityRemoteIptvactivityBinding(DataBindingComponent component, View root) {
        // Each lookup searches the root's subtree once; the fields are final, so a view swapped
        // into the hierarchy later is not picked up.
        super(component, root);
        ivBack = root.findViewById(R.id.ivBack);
        ivRemoteIptvSource = root.findViewById(R.id.ivRemoteIptvSource);
        ivRemoteIptvSignal = root.findViewById(R.id.ivRemoteIptvSignal);
        ivRemoteIptvBack2 = root.findViewById(R.id.ivRemoteIptvBack2);
        ivRemoteIptvPageLast = root.findViewById(R.id.ivRemoteIptvPageLast);
        ivRemoteIptvMenu = root.findViewById(R.id.ivRemoteIptvMenu);
        ivRemoteIptvPageNext = root.findViewById(R.id.ivRemoteIptvPageNext);
        ivRemoteIptvVolumeReduce = root.findViewById(R.id.ivRemoteIptvVolumeReduce);
        ivRemoteIptvVolumeAdd = root.findViewById(R.id.ivRemoteIptvVolumeAdd);
        ivRemoteIptvShang = root.findViewById(R.id.ivRemoteIptvShang);
        ivRemoteIptvZuo = root.findViewById(R.id.ivRemoteIptvZuo);
        ivRemoteIptvRight = root.findViewById(R.id.ivRemoteIptvRight);
        ivRemoteIptvYou = root.findViewById(R.id.ivRemoteIptvYou);
        ivRemoteIptvXia = root.findViewById(R.id.ivRemoteIptvXia);
        ivRemoteIptvRename = root.findViewById(R.id.ivRemoteIptvRename);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
