package com.hpplay.sdk.source.api;

import android.net.Uri;

/**
 * Stand-in for the Lelink cast SDK's media item: its type (101 audio, 102 video, 103 picture) and
 * the local file, by path or by content URI.
 */
public class LelinkPlayerInfo {
    private int type;
    private String localPath;
    private Uri localUri;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }
}
