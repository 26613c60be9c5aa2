/*
 * Holds the screen's back view and its two RecyclerViews, rvBrand and rvLetter, each looked up
 * once by id in the constructor; a missing id leaves its field null.
 */
package p9;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;

import databinding.BaseBinding;

public class SelBrandBinding extends BaseBinding {
    public final TextView ivSelBrandBack;
    public final RecyclerView rvBrand;
    public final RecyclerView rvLetter;

    public SelBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivSelBrandBack = root.findViewById(R.id.ivSelBrandBack);
        rvBrand = root.findViewById(R.id.rvBrand);
        rvLetter = root.findViewById(R.id.rvLetter);
    }
}
