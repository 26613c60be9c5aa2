/*
 * Lists a light remote's keys, each with a Chinese label and an int value, exposed as IrKeyValue
 * rows for a key grid.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrLightKey {
    POWER("电源", 0),
    /**
     * Constant suffixes start at 0 while labels and values start at 1: COLOR0 is labelled 颜色1 and
     * carries value 1, and COLOR4 carries 5.
     */
    COLOR0("颜色1", 1),
    COLOR1("颜色2", 2),
    COLOR2("颜色3", 3),
    COLOR3("颜色4", 4),
    COLOR4("颜色5", 5),
    HOME("主页", 6),
    MENU("菜单", 7),
    BACK("返回", 8),
    BRIGHT_ADD("亮度+", 9),
    BRIGHT_MINUS("亮度-", 10),
    ;

    IrLightKey(String name, int value) {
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
     * Returns 11 new rows, POWER through BRIGHT_MINUS at 10, with enabled left false.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrLightKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
