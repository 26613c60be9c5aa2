package com.hpplay.sdk.source.api;

/**
 * Stand-in for the Lelink cast SDK's bind callback (see {@link LelinkSourceSDK}).
 */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
