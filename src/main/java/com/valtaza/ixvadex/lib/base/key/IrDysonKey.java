/*
 * Lists the keys of this remote type, pairing each Chinese label with an int value, and exposes
 * them as IrKeyValue rows for a key grid.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrDysonKey {
    POWER("电源", 0),
    SPREAD("扩散", 1),
    PREFERENCE("偏好", 2),
    SLEEP("睡眠", 3),
    SHAKE("摇头", 4),
    TIMING("定时", 5),
    CRYOGEN("制冷", 6),
    WIND_ADD("风力+", 7),
    WIND_MINUS("风力-", 8),
    TIMING_ADD("定时+", 9),
    TIMING_MINUS("定时-", 10),
    TEMP_ADD("温度+", 11),
    TEMP_MINUS("温度-", 12),
    ;

    IrDysonKey(String name, int value) {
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
     * Returns 13 freshly built rows in declaration order, from POWER at 0 to TEMP_MINUS at 12;
     * enabled keeps Java's default false because nothing here assigns it.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrDysonKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
