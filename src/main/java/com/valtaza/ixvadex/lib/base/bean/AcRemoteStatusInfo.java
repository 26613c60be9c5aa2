/*
 * Packs an air-conditioner status together with three integer-to-integer maps, each kept as a
 * single string field so the object can be stored as plain text. The map setters turn a map into
 * comma-separated "key=value" pairs. The matching getters parse that string back into a fresh
 * HashMap on every call, so a map is only seen again after a set followed by a get.
 */
package com.valtaza.ixvadex.lib.base.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.irext.decode.sdk.bean.ACStatus;

import stark.common.basic.bean.BaseBean;

@Keep
public class AcRemoteStatusInfo extends BaseBean {
    public ACStatus acStatus;
    public String strModeTempMap, strModeSpeedMap, strModeSwingMap;

    private static final String SPLIT = ",";

    /**
     * Returns null for a null or empty map, which leaves the field null. Example: a map holding
     * 1→3 and 2→5 becomes "1=3,2=5", with the pairs in the map's own key iteration order.
     */
    private static String parseMap2Str(Map<Integer, Integer> intMap) {
        if (intMap == null || intMap.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Set<Integer> set = intMap.keySet();
        for (Iterator<Integer> i = set.iterator(); i.hasNext(); ) {
            Integer keyInt = i.next();
            Integer valueInt = intMap.get(keyInt);
            sb.append(keyInt).append("=").append(valueInt);
            // The separator goes only between pairs, so the parser never meets a trailing comma.
            if (i.hasNext()) {
                sb.append(SPLIT);
            }
        }
        return sb.toString();
    }

    /**
     * 将字符串转为map
     */
    private static Map<Integer, Integer> parseStr2Map(String str) {
        // Always returns a map. It is empty when the string is null or empty, or when it holds no
        // valid pair.
        Map<Integer, Integer> intMap = new HashMap<Integer, Integer>();

        if (TextUtils.isEmpty(str)) {
            return intMap;
        }

        // 字符串按照分隔符分割成相应格式数组
        String[] strArray = str.split(SPLIT);
        if (strArray == null || strArray.length == 0) {
            return intMap;
        }

        for (String s : strArray) {
            String[] subS = s.split("=");
            // Pieces without exactly one '=' are skipped, such as "4" or "4=5=6".
            if (subS == null || subS.length != 2) {
                continue;
            }

            // A non-numeric pair like "a=2" throws, is printed and is skipped, while later pairs
            // are still read. A repeated key keeps its last value.
            try {
                int key = Integer.parseInt(subS[0]);
                int value = Integer.parseInt(subS[1]);
                intMap.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intMap;
    }

    public ACStatus getAcStatus() {
        return acStatus;
    }

    /**
     * Each getter parses anew, so changing the returned map does not change the stored string.
     */
    public Map<Integer, Integer> getModeSpeedMap() {
        return parseStr2Map(strModeSpeedMap);
    }

    public Map<Integer, Integer> getModeSwingMap() {
        return parseStr2Map(strModeSwingMap);
    }

    public Map<Integer, Integer> getModeTempMap() {
        return parseStr2Map(strModeTempMap);
    }

    public void setAcStatus(ACStatus acStatus) {
        this.acStatus = acStatus;
    }

    public void setStrModeSpeedMap(Map<Integer, Integer> modeSpeedMap) {
        this.strModeSpeedMap = parseMap2Str(modeSpeedMap);
    }

    public void setStrModeSwingMap(Map<Integer, Integer> modeSwingMap) {
        this.strModeSwingMap = parseMap2Str(modeSwingMap);
    }

    public void setStrModeTempMap(Map<Integer, Integer> modeTempMap) {
        this.strModeTempMap = parseMap2Str(modeTempMap);
    }
}
