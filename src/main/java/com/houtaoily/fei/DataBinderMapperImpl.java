/*
 * Builds the app's layout-to-binding table once, when the class loads, and answers binding
 * requests by layout id; an id not in the table returns null. collectDependencies hands the IR
 * library's mapper to MergedDataBinderMapper. That mapper asks each of its mappers in turn and
 * takes the first binding that is not null, so the library's layouts are bound by the library's
 * own mapper.
 */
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
    /**
     * Keyed by layout resource id. Each value is a binding constructor that takes the component
     * and the inflated root, so adding a layout takes one put with its binding class's
     * constructor.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        // Filled only in this static block and only read afterwards; a layout id put twice keeps
        // the last factory.
        BINDINGS.put(R.layout.activity_home, databinding.ActivityHomeBinding::new);
        BINDINGS.put(R.layout.fragment_remote, databinding.FragmentRemoteBinding::new);
        BINDINGS.put(R.layout.activity_sel_brand, p9.SelBrandBinding::new);
        BINDINGS.put(R.layout.activity_sel_address, databinding.ActivitySelAddressBinding::new);
        BINDINGS.put(R.layout.fragment_movie, p9.MovieFragmentBinding::new);
        BINDINGS.put(R.layout.activity_more_movie, databinding.ActivityMoreMovieBinding::new);
        BINDINGS.put(R.layout.fragment_tab, databinding.FragmentTabBinding::new);
        BINDINGS.put(R.layout.activity_remote_dactivity, databinding.ActivityRemoteDBinding::new);
        BINDINGS.put(R.layout.activity_remote_ds, databinding.RemoteDsBinding::new);
        BINDINGS.put(R.layout.activity_remote_dvd, databinding.ActivityRemoteDvdBinding::new);
        BINDINGS.put(R.layout.activity_remote_dyson, p9.ActivityRemoteDysonBinding::new);
        BINDINGS.put(R.layout.activity_remote_fs, databinding.RemoteFsBinding::new);
        BINDINGS.put(R.layout.activity_remote_iptvactivity, databinding.ActivityRemoteIptvactivityBinding::new);
        BINDINGS.put(R.layout.activity_remote_jdh, databinding.RemoteJdhBinding::new);
        BINDINGS.put(R.layout.activity_remote_jhq, p9.ActivityRemoteJhqBinding::new);
        BINDINGS.put(R.layout.activity_remote_jqr, p9.ActivityRemoteJqrBinding::new);
        BINDINGS.put(R.layout.activity_remote_kt, databinding.ActivityRemoteKtBinding::new);
        BINDINGS.put(R.layout.activity_remote_tyy, databinding.RemoteTyyBinding::new);
        BINDINGS.put(R.layout.activity_remote_wlhz, databinding.ActivityRemoteWlhzBinding::new);
        BINDINGS.put(R.layout.activity_remote_yx, databinding.ActivityRemoteYxBinding::new);
        BINDINGS.put(R.layout.activity_set_pwd, p9.SetPwdBinding::new);
        BINDINGS.put(R.layout.activity_input_pwd, databinding.ActivityInputPwdBinding::new);
        BINDINGS.put(R.layout.activity_change_pwd, databinding.ActivityChangePwdBinding::new);
        BINDINGS.put(R.layout.activity_encipher_video, databinding.ActivityEncipherVideoBinding::new);
        BINDINGS.put(R.layout.activity_play_video, databinding.ActivityPlayVideoBinding::new);
        BINDINGS.put(R.layout.activity_play, databinding.ActivityPlayBinding::new);
        BINDINGS.put(R.layout.activity_sel_audio, databinding.ActivitySelAudioBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unlisted id, including any of the IR library's layouts, gives a null factory and so a
        // null binding, which lets the merged mapper move on to its next mapper.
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
        // Returns a new instance on each call. MergedDataBinderMapper collects these dependencies
        // when this mapper is added and skips any mapper class it already holds.
        return Collections.singletonList(new com.valtaza.ixvadex.lib.DataBinderMapperImpl());
    }
}
