/*
 * Names the air cleaner's keys and the values passed to the decoder; getKeyValues turns them into
 * IrKeyValue items, in declaration order, for the key grid.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrAirCleanKey {
    /**
     * POWER keeps value 0, the one value IrUtil.getKeyValues drops when asked to exclude power.
     */
    POWER("电源", 0),
    MODE("模式", 1),
    AUTO("自动", 2),
    LIGHT("灯光", 3),
    STRONG("强力", 4),
    TIMING("定时", 5),
    WIND_POWER("风力", 6),
    ADD("加", 7),
    MINUS("减", 8),
    UP("上", 9),
    DOWN("下", 10),
    LEFT("左", 11),
    RIGHT("右", 12),
    ;

    IrAirCleanKey(String name, int value) {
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
     * Returns a fresh ArrayList on each call, so removing items changes only the caller's copy.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrAirCleanKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
