/*
 * Lists a fan remote's keys, each a Chinese label with an int value, and converts them to
 * IrKeyValue rows for a key grid.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrFanKey {
    POWER("电源", 0),
    OK("确定", 1),
    UP("上", 2),
    DOWN("下", 3),
    LEFT("左", 4),
    RIGHT("右", 5),
    WIND_ADD("风速+", 6),
    WIND_MINUS("风速-", 7),
    SHAKE("摇头", 8),
    BACK("返回", 9),
    MENU("菜单", 10),
    HOME("主页", 11),
    ;

    IrFanKey(String name, int value) {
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
     * Yields 12 rows per call, POWER at index 0 through HOME at 11, each a new object, so changing
     * one row, such as its enabled flag, leaves later calls unaffected.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrFanKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
