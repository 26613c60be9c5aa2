package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Category record. Its id selects which brands listBrands returns.
 */
@Keep
public class IrCategory extends IrBaseStatus {

    /**
     * id of category
     */
    public int id;

    /**
     * name of category
     */
    public String name;

    /**
     * name of category in English
     */
    @SerializedName("name_en")
    public String nameEn;
}
