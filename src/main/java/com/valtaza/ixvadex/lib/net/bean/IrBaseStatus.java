package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Base of the server's rows: a row is in use while its status is 1; the lists drop the others.
 */
@Keep
public class IrBaseStatus implements Serializable {
    public int status;

    public boolean isValid() {
        return status == 1;
    }
}
