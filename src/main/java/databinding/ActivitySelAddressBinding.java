/*
 * Holds the address-picking screen's back view, title and three RecyclerViews, each looked up once
 * by id from the root after BaseBinding has tagged it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

public class ActivitySelAddressBinding extends BaseBinding {
    public final TextView ivSelAddressBack;
    public final TextView tvSelAddressTitle;
    public final RecyclerView rvSelAddressProvince;
    public final RecyclerView rvSelAddressCity;
    public final RecyclerView rvSelAddressOperator;

    /**
     * The three lists are separate RecyclerViews; a view under one of their ids that is not a
     * RecyclerView fails the cast with ClassCastException.
     */
    public ActivitySelAddressBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivSelAddressBack = root.findViewById(R.id.ivSelAddressBack);
        tvSelAddressTitle = root.findViewById(R.id.tvSelAddressTitle);
        rvSelAddressProvince = root.findViewById(R.id.rvSelAddressProvince);
        rvSelAddressCity = root.findViewById(R.id.rvSelAddressCity);
        rvSelAddressOperator = root.findViewById(R.id.rvSelAddressOperator);
    }
}
