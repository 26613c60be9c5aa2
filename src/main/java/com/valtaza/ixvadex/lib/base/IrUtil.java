package com.valtaza.ixvadex.lib.base;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.base.key.IrAirCleanKey;
import com.valtaza.ixvadex.lib.base.key.IrAudioKey;
import com.valtaza.ixvadex.lib.base.key.IrCleanRobotKey;
import com.valtaza.ixvadex.lib.base.key.IrDvdKey;
import com.valtaza.ixvadex.lib.base.key.IrDysonKey;
import com.valtaza.ixvadex.lib.base.key.IrFanKey;
import com.valtaza.ixvadex.lib.base.key.IrIptvKey;
import com.valtaza.ixvadex.lib.base.key.IrKeyValue;
import com.valtaza.ixvadex.lib.base.key.IrLightKey;
import com.valtaza.ixvadex.lib.base.key.IrNetBoxKey;
import com.valtaza.ixvadex.lib.base.key.IrProjKey;
import com.valtaza.ixvadex.lib.base.key.IrStbKey;
import com.valtaza.ixvadex.lib.base.key.IrTvKey;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers of the IR library: the device's emitter, where remote binaries are kept, the key lists
 * of each category and the brand search.
 */
public class IrUtil {

    /**
     * True when the device has an IR emitter.
     */
    public static boolean isSupportIr() {
        ConsumerIrManager irManager = (ConsumerIrManager) Utils.getApp().getSystemService(Context.CONSUMER_IR_SERVICE);
        return irManager != null && irManager.hasIrEmitter();
    }

    /**
     * Where the binary of a remote index is kept: files/irbin/&lt;remoteMap&gt;_&lt;id&gt;.bin in the app's
     * files dir, so a saved remote still finds it later.
     */
    public static String generateRemoteIdxFilePath(String remoteMap, int id) {
        return new File(Utils.getApp().getFilesDir(), "irbin/" + remoteMap + "_" + id + ".bin").getAbsolutePath();
    }

    /**
     * The keys of a category, all disabled; null for an unknown category. With excludePower the
     * POWER key (value 0) is left out, as the screens that ask for it have their own power button.
     */
    public static List<IrKeyValue> getKeyValues(int categoryId, boolean excludePower) {
        Category category = Category.getCategory(categoryId);
        if (category == null) {
            return null;
        }
        List<IrKeyValue> list;
        switch (category) {
            case AIR_CONDITIONER:
                list = IrAcKey.getKeyValues();
                break;
            case TV:
                list = IrTvKey.getKeyValues();
                break;
            case NET_BOX:
                list = IrNetBoxKey.getKeyValues();
                break;
            case IPTV:
                list = IrIptvKey.getKeyValues();
                break;
            case DVD:
                list = IrDvdKey.getKeyValues();
                break;
            case FAN:
                list = IrFanKey.getKeyValues();
                break;
            case PROJECTOR:
                list = IrProjKey.getKeyValues();
                break;
            case AUDIO:
                list = IrAudioKey.getKeyValues();
                break;
            case LIGHT:
                list = IrLightKey.getKeyValues();
                break;
            case CLEANING_ROBOT:
                list = IrCleanRobotKey.getKeyValues();
                break;
            case AIR_CLEANER:
                list = IrAirCleanKey.getKeyValues();
                break;
            case DYSON:
                list = IrDysonKey.getKeyValues();
                break;
            default:
                list = IrStbKey.getKeyValues();
                break;
        }
        if (excludePower) {
            Iterator<IrKeyValue> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().value == 0) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    /**
     * Brands whose name or pinyin (filled in when the list is loaded) holds the keyword, ignoring
     * case. An empty keyword (or a list not loaded yet) gives the list back as it is.
     */
    public static List<IrBrand> getSearchBrand(List<IrBrand> list, String keyword) {
        if (list == null || TextUtils.isEmpty(keyword)) {
            return list;
        }
        String key = keyword.toLowerCase();
        List<IrBrand> result = new ArrayList<>();
        for (IrBrand brand : list) {
            if ((brand.name != null && brand.name.toLowerCase().contains(key))
                    || (brand.pinYin != null && brand.pinYin.toLowerCase().contains(key))) {
                result.add(brand);
            }
        }
        return result;
    }
}
