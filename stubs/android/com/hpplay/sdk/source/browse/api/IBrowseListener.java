package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Stand-in for the Lelink cast SDK's browse callback (see {@code LelinkSourceSDK}).
 */
public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
