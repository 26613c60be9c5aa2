/*
 * Holds one operator entry tied to a city, filled by Gson with its snake_case JSON keys mapped
 * onto the fields; it adds no logic of its own.
 */
package com.valtaza.ixvadex.lib.net.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IrStbOperator extends IrBaseStatus {

    public int id;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_name")
    public String operatorName;
}
