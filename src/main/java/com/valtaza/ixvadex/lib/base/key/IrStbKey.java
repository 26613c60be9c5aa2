/*
 * Enumerates set-top-box remote keys, each with a display name and a code from 0 to 13 in
 * declaration order. getKeyValues turns them into IrKeyValue name/value pairs and appends ten
 * digit keys after them.
 */
package com.valtaza.ixvadex.lib.base.key;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public enum IrStbKey {

    POWER("电源", 0),
    MODE("静音", 1),
    UP("上", 2),
    DOWN("下", 3),
    LEFT("左", 4),
    RIGHT("右", 5),
    OK("确定", 6),
    VOL_ADD("音量+", 7),
    VOL_MINUS("音量-", 8),
    BACK("返回", 9),
    SIGNAL("信号源", 10),
    MENU("菜单", 11),
    PRE_PAGE("上一页", 12),
    NEXT_PAGE("下一页", 13),


    ;

    IrStbKey(String name, int value) {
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

    public static List<IrKeyValue> getKeyValues() {
        List<IrKeyValue> list = new ArrayList<>();

        for (IrStbKey item : values()) {
            IrKeyValue mapBean = new IrKeyValue();
            mapBean.name = item.getName();
            mapBean.value = item.getValue();
            list.add(mapBean);
        }
        // With 14 constants, count is 14, so digits 0 to 9 get values 14 to 23 and the list holds
        // 24 entries. The codes stay consecutive only while the constants keep values 0 to 13 in
        // declaration order.
        int count = list.size();
        // Digit keys 0-9 follow the named keys
        for (int i = 0; i <= 9; i++) {
            IrKeyValue mapBean = new IrKeyValue();
            // The name is the digit itself as text, from "0" to "9".
            mapBean.name = "" + (i);
            mapBean.value = i + count;
            list.add(mapBean);
        }

        return list;
    }
}
