package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

/**
 * Province; the first two characters of its code (e.g. "110000") select its cities.
 */
@Keep
public class IrProvince extends IrBaseStatus {
    public String code;
    public String name;
}
