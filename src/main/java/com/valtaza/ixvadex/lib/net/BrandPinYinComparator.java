/*
 * Orders IrBrand objects by comparing their getPinYinFirstChar values with compareTo, so sorted
 * brand lists follow pinyin initials.
 */
package com.valtaza.ixvadex.lib.net;

import com.valtaza.ixvadex.lib.net.bean.IrBrand;

import java.util.Comparator;

public class BrandPinYinComparator implements Comparator<IrBrand> {

    @Override
    public int compare(IrBrand o1, IrBrand o2) {
        return o1.getPinYinFirstChar().compareTo(o2.getPinYinFirstChar());
    }
}
