package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

/**
 * The login the older code server hands out: the id and token sent with every later request.
 */
@Keep
public class IrLoginInfo {
    private Integer id;
    private String token;

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
