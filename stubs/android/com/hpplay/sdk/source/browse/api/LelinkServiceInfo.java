package com.hpplay.sdk.source.browse.api;

import android.util.Log;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;

/**
 * Stand-in for a cast receiver found by the Lelink cast SDK: its name, the connected mark the
 * screens keep on it, and the media item it was handed last (logged; dropped on disconnect).
 */
public class LelinkServiceInfo {
    private final String name;
    private boolean connect;
    private LelinkPlayerInfo media;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public LelinkPlayerInfo getMedia() {
        return media;
    }

    public void setMedia(LelinkPlayerInfo media) {
        this.media = media;
        Log.i("LelinkReceiver", name + (media == null ? " stops" : " plays " + media.getType() + " "
                + (media.getLocalUri() != null ? media.getLocalUri() : media.getLocalPath())));
    }
}
