/*
 * Lists the keys of IrProjKey with Chinese labels and int values, exposed as IrKeyValue rows
 * through getKeyValues.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of each key equals its ordinal and its index in getKeyValues.
 */
@Keep
public enum IrProjKey {
    POWER("电源", 0),
    HOME("主页", 1),
    MENU("菜单", 2),
    BACK("返回", 3),
    OK("确定", 4),
    UP("上", 5),
    DOWN("下", 6),
    LEFT("左", 7),
    RIGHT("右", 8),
    VOL_ADD("音量+", 9),
    VOL_MINUS("音量-", 10),
    /**
     * ENLARGE and ZOOM_OUT extend the key set shared with IrNetBoxKey, taking values 11 and 12
     * after VOL_MINUS at 10.
     */
    ENLARGE("放大", 11),
    ZOOM_OUT("缩小", 12),
    ;

    IrProjKey(String name, int value) {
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
     * Returns 13 newly built rows per call, POWER at 0 to ZOOM_OUT at 12, with enabled never
     * assigned and so false.
     */
    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrProjKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }

        return list;
    }
}
