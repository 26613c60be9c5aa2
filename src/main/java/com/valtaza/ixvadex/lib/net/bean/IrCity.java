package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

/**
 * City of a province; its code (e.g. "110100") selects the set-top-box operators.
 */
@Keep
public class IrCity extends IrBaseStatus {
    public String code;
    public String name;
}
