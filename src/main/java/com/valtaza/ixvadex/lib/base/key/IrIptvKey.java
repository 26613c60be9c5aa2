/*
 * Lists an IPTV remote's keys with Chinese labels and int values, which getKeyValues turns into
 * IrKeyValue rows.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrIptvKey {
    POWER("电源", 0),
    SIGNAL("信号源", 1),
    BACK("返回", 2),
    PRE_PAGE("上一页", 3),
    NEXT_PAGE("下一页", 4),
    MENU("菜单", 5),
    VOL_ADD("音量+", 6),
    VOL_MINUS("音量-", 7),
    UP("上", 8),
    DOWN("下", 9),
    LEFT("左", 10),
    RIGHT("右", 11),
    OK("确定", 12),
    ;

    IrIptvKey(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Builds 13 new rows per call in declaration order; values hold only within this enum, e.g. OK
     * is 12 here but 3 in IrDvdKey, and MENU is 5 here but 10 there, so a value means nothing
     * without its enum.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrIptvKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
