/*
 * Holds the single IRextApi that callers reach through irextApi(), creating it on first use with
 * the address read from the ir_server_url string resource.
 */
package com.valtaza.ixvadex.lib.net;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.houtaoily.fei.R;

import flc.ast.fragment.CategoriesCallback;
import flc.ast.fragment.RemoteFragment;

/**
 * 请求管理器，用户通过调用此类的irextApi()接口获取IrextApi对象
 */
@Keep
public class IRextReqManager {

    private static final String PRODUCT_BASE_URL = "https://api.remote-service.example/v1/";
    private static final String TEST_BASE_URL = "http://203.0.113.10:3956/v1/";

    private static IRextApi sRextApi;

    @Deprecated
    public static void init(String appSecret, String appId) {
        init(appSecret, appId, null);
    }

    /**
     * Replaces any existing instance and ignores the app secret and id. A non-null callback must
     * be a RemoteFragment.InitListener or the cast throws; it is then notified through a category
     * request made with no lifecycle owner.
     */
    @Deprecated
    public static void init(String appSecret, String appId, final InitCallback callback) {
        sRextApi = new IRextApi(getBaseUrl());
        if (callback != null) {
            RemoteFragment.InitListener listener = (RemoteFragment.InitListener) callback;
            irextApi().listCategories(null, new CategoriesCallback(listener));
        }
    }

    public interface InitCallback {
    }

    private IRextReqManager() {
    }

    /**
     * Creates the instance on first call if init never ran.
     */
    public static IRextApi irextApi() {
        if (sRextApi == null) {
            sRextApi = new IRextApi(getBaseUrl());
        }
        return sRextApi;
    }

    private static String getBaseUrl() {
        AppUtils.isAppDebug();
        // the server named by the setting ir_server_url
        return Utils.getApp().getString(R.string.ir_server_url);
    }
}
