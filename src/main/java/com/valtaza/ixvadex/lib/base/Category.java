package com.valtaza.ixvadex.lib.base;

import androidx.annotation.Keep;

/**
 * Device categories with the code server's category ids and their display names.
 */
@Keep
public enum Category {
    AIR_CONDITIONER(1, "空调"),
    TV(2, "电视"),
    STB(3, "机顶盒"),
    NET_BOX(4, "网络盒子"),
    IPTV(5, "IPTV"),
    DVD(6, "DVD"),
    FAN(7, "风扇"),
    PROJECTOR(8, "投影仪"),
    AUDIO(9, "音响"),
    LIGHT(10, "灯"),
    BSTB(11, "品牌机顶盒"),
    CLEANING_ROBOT(12, "扫地机器人"),
    AIR_CLEANER(13, "空气净化器"),
    DYSON(14, "戴森"),
    ;

    Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for an id no category has.
     */
    public static Category getCategory(int id) {
        for (Category category : values()) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }
}
