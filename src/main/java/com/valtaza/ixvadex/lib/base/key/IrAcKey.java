/*
 * Names the air conditioner's seven keys and their values. IrAcRemoteController picks the key by
 * indexing values() with the pressed value, so reordering or renumbering these entries changes
 * what each key does.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrAcKey {
    POWER("电源", 0),
    MODE("模式", 1),
    TEMP_ADD("温度+", 2),
    TEMP_MINUS("温度-", 3),
    WIND_SPEED("风速", 4),
    WIND_DIR("风向", 5),
    SWEEP_WIND("扫风", 6),
    ;

    IrAcKey(String name, int value) {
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
     * Builds a new list on each call, so IrUtil can remove POWER from it without affecting later
     * calls.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrAcKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
