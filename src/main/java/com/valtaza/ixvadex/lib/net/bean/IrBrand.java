/*
 * Holds one brand record parsed by Gson, with snake_case JSON keys mapped onto the fields, and
 * gives the first letter of the brand's pinyin for letter lookups.
 */
package com.valtaza.ixvadex.lib.net.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IrBrand extends IrBaseStatus {

    /**
     * id of brand
     */
    public int id;

    /**
     * name of brand
     */
    public String name;

    @SerializedName("name_en")
    public String nameEn;

    public String pinYin;

    public int priority;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("category_name")
    public String categoryName;

    public String getPinYinFirstChar() {
        // Null, empty or all-space pinyin gives "", while " bosch" trims to "bosch" and gives "b".
        if (TextUtils.isEmpty(pinYin) || TextUtils.isEmpty(pinYin.trim())) {
            return "";
        }
        return pinYin.trim().substring(0, 1);
    }
}
