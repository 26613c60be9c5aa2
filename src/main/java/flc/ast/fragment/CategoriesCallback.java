package flc.ast.fragment;

import com.valtaza.ixvadex.lib.net.bean.IrCategory;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Hands the category list that {@code IRextReqManager.init} fetches on to RemoteFragment's listener.
 */
public class CategoriesCallback implements IReqRetCallback<List<IrCategory>> {
    private final RemoteFragment.InitListener listener;

    public CategoriesCallback(RemoteFragment.InitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String msg, List<IrCategory> data) {
        listener.onCategories(success, msg, data);
    }
}
