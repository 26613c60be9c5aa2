/*
 * Gives the remote layout's views, mostly under RemoteTyy-prefixed ids, short field names of their
 * own, so a field's name does not match the id it reads. All are TextViews found once by id after
 * BaseBinding tags the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.houtaoily.fei.R;

public class RemoteTyyBinding extends BaseBinding {
    public final TextView ivTitleBack;
    public final TextView ivPower;
    public final TextView ivHome;
    public final TextView ivMenu;
    public final TextView ivZoomOut;
    public final TextView ivBack;
    public final TextView ivEnlarge;
    public final TextView ivVolMinus;
    public final TextView ivUp;
    public final TextView ivVolAdd;
    public final TextView ivLeft;
    public final TextView ivOk;
    public final TextView ivRight;
    public final TextView ivDown;
    public final TextView ivRename;
    public final TextView tvTitle;

    public RemoteTyyBinding(DataBindingComponent component, View root) {
        // Follow the id, not the field name, when changing this layout: for example ivPower reads
        // ivRemoteTyySource, ivBack reads ivRemoteTyyBack2, ivOk reads ivRemoteTyyRight and
        // ivRight reads ivRemoteTyyYou.
        super(component, root);
        // ivTitleBack and tvTitle read unprefixed ids; ivTitleBack is the same id RemoteFsBinding
        // reads from its own root.
        ivTitleBack = root.findViewById(R.id.ivTitleBack);
        ivPower = root.findViewById(R.id.ivRemoteTyySource);
        ivHome = root.findViewById(R.id.ivRemoteTyyHome);
        ivMenu = root.findViewById(R.id.ivRemoteTyyMenu);
        ivZoomOut = root.findViewById(R.id.ivRemoteTyyScaleOff);
        ivBack = root.findViewById(R.id.ivRemoteTyyBack2);
        ivEnlarge = root.findViewById(R.id.ivRemoteTyyScaleOn);
        ivVolMinus = root.findViewById(R.id.ivRemoteTyyVolumeReduce);
        ivUp = root.findViewById(R.id.ivRemoteTyyShang);
        ivVolAdd = root.findViewById(R.id.ivRemoteTyyVolumeAdd);
        ivLeft = root.findViewById(R.id.ivRemoteTyyZuo);
        ivOk = root.findViewById(R.id.ivRemoteTyyRight);
        ivRight = root.findViewById(R.id.ivRemoteTyyYou);
        ivDown = root.findViewById(R.id.ivRemoteTyyXia);
        ivRename = root.findViewById(R.id.ivRemoteTyyRename);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
