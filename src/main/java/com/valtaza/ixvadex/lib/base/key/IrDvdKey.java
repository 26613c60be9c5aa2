/*
 * Lists the DVD remote's keys, each a Chinese label with an int value, and turns them into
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
public enum IrDvdKey {
    POWER("电源", 0),
    PLAY("播放", 1),
    PAUSE("暂停", 2),
    OK("确定", 3),
    UP("上", 4),
    DOWN("下", 5),
    LEFT("左", 6),
    RIGHT("右", 7),
    PLAY_BACK("返回", 8),
    OUT("出仓", 9),
    MENU("菜单", 10),
    FAST_FORWARD("快进", 11),
    VOL_ADD("音量+", 12),
    VOL_MINUS("音量-", 13),
    ;

    IrDvdKey(String name, int value) {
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
     * Creates a new list and new IrKeyValue objects on each call, in declaration order, so POWER
     * comes first and VOL_MINUS last with value 13; enabled is left at false, and edits to the
     * result reach no other caller.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrDvdKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
