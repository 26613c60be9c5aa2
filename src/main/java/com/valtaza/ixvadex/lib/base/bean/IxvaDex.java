/*
 * Holds one saved remote as public fields, which IxvaDexDatabase_Impl maps one-to-one onto the
 * columns of the `remote` table.
 */
package com.valtaza.ixvadex.lib.base.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class IxvaDex extends SelBean {
    /**
     * Autoincrement primary key of the `remote` table.
     */
    public int id;
    public int remoteIdxId;
    public int categoryId;
    public String categoryName;
    public int brandId;
    /** 品牌名称 */
    public String brandName;
    /** 协议 */
    public String protocol;
    public String remote;
    public String remoteMap;
    public int subCate;
    /** 遥控器名称 */
    public String name;
    public String statusInfo;

}
