package com.hpplay.sdk.source.api;

import android.content.Context;
import android.content.res.Resources;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lelink cast SDK, a device-side casting service that can't be had here. Binding
 * succeeds; browsing finds the receivers named in the app's setting {@code lelink_receivers} (a
 * string array in res/values/settings.xml); connect and disconnect report through the connect
 * listener at once; a pushed media item is handed to the connected receiver, which keeps and logs it.
 */
public class LelinkSourceSDK {
    public static final int BROWSE_SUCCESS = 1;
    public static final int BROWSE_ERROR_AUTH = -1;
    public static final int CONNECT_LELINK = 1;
    public static final int WHAT_DISCONNECT = 212000;

    private Context context;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private LelinkServiceInfo connected;

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        this.context = context.getApplicationContext();
        listener.onBindCallback(true);
    }

    public void startBrowse() {
        List<LelinkServiceInfo> list = new ArrayList<>();
        if (context == null) {
            browseListener.onBrowse(BROWSE_ERROR_AUTH, list);
            return;
        }
        Resources res = context.getResources();
        for (String name : res.getStringArray(res.getIdentifier("lelink_receivers", "array", context.getPackageName()))) {
            list.add(new LelinkServiceInfo(name));
        }
        browseListener.onBrowse(BROWSE_SUCCESS, list);
    }

    public void connect(LelinkServiceInfo info) {
        connected = info;
        connectListener.onConnect(info, CONNECT_LELINK);
    }

    public void disconnect(LelinkServiceInfo info) {
        info.setMedia(null);
        connected = null;
        connectListener.onDisconnect(info, WHAT_DISCONNECT, 0);
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (connected != null) {
            connected.setMedia(info);
        }
    }
}
