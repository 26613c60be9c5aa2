package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

/**
 * Outcome of a request to the older code server: code 0 on success, otherwise the cause.
 */
@Keep
public class IrStatus {
    public int code;
    public String cause;
}
