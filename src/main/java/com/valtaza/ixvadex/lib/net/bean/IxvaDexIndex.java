/*
 * Maps one JSON record of a remote candidate onto fields through Gson; @SerializedName renames the
 * snake_case keys, and the inherited status decides through isValid whether the row counts.
 */
package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One candidate remote from the code server: its binary is the asset irbin/&lt;binary_md5&gt;.bin.
 */
@Keep
public class IxvaDexIndex extends IrBaseStatus {
    public int id;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("brand_id")
    public int brandId;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_name")
    public String operatorName;

    public String protocol;

    public String remote;

    @SerializedName("remote_map")
    public String remoteMap;

    @SerializedName("sub_cate")
    public int subCate;

    public String binary_md5;
}
