package com.houtaoily.fei;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Maps the app's layouts to their bindings; the IR library's layouts go through its own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.activity_home, databinding.ActivityHomeBinding::new);
        BINDINGS.put(R.layout.fragment_remote, databinding.FragmentRemoteBinding::new);
        BINDINGS.put(R.layout.activity_sel_brand, p9.SelBrandBinding::new);
        BINDINGS.put(R.layout.activity_sel_address, databinding.ActivitySelAddressBinding::new);
        BINDINGS.put(R.layout.fragment_movie, p9.MovieFragmentBinding::new);
        BINDINGS.put(R.layout.activity_more_movie, databinding.ActivityMoreMovieBinding::new);
        BINDINGS.put(R.layout.fragment_tab, databinding.FragmentTabBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.valtaza.ixvadex.lib.DataBinderMapperImpl());
    }
}
