/*
 * Names the cleaning robot's keys, from power and timing to the four direction keys, with the
 * values the decoder takes; getKeyValues lists them in declaration order.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrCleanRobotKey {
    /**
     * POWER holds value 0, so IrUtil.getKeyValues leaves it out when excludePower is true.
     */
    POWER("电源", 0),
    AUTO("自动", 1),
    FIXED_POINT("定点", 2),
    RECHARGE("回充", 3),
    RESERVE("预约", 4),
    TIMING("定时", 5),
    SPEED("速度", 6),
    ADD("加", 7),
    MINUS("减", 8),
    FRONT("前", 9),
    REAR("后", 10),
    LEFT("左", 11),
    RIGHT("右", 12),
    ;

    IrCleanRobotKey(String name, int value) {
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
     * Creates a separate list on each call, so a caller that removes keys changes only its own
     * copy.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrCleanRobotKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
