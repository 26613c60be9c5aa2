/*
 * Checks two IrUtil helpers under Robolectric: brand search over the name or pinyin field, and IR
 * support as reported by the emitter shadow. One test clears the shadow's emitter flag, so
 * resetEmitter restores the shadow after every test to keep later tests seeing an emitter.
 */
package com.valtaza.ixvadex.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtaza.ixvadex.lib.net.bean.IrBrand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import host.ShadowConsumerIrManager;

@RunWith(RobolectricTestRunner.class)
public class IrUtilTest {

    @After
    public void resetEmitter() {
        ShadowConsumerIrManager.reset();
    }

    private static IrBrand brand(String name, String pinYin) {
        IrBrand brand = new IrBrand();
        brand.name = name;
        brand.pinYin = pinYin;
        return brand;
    }

    @Test
    public void searchMatchesNameOrPinyin() {
        IrBrand gree = brand("格力", "geli");
        IrBrand midea = brand("美的", "meide");
        IrBrand sony = brand("Sony", "Sony");
        List<IrBrand> all = Arrays.asList(gree, midea, sony);
        // The query matches part of the name, so this character finds only the second row, or part
        // of the pinyin regardless of case ("GEL" finds "geli", "so" finds "Sony").
        assertEquals(Arrays.asList(midea), IrUtil.getSearchBrand(all, "美"));
        assertEquals(Arrays.asList(gree), IrUtil.getSearchBrand(all, "GEL"));
        assertEquals(Arrays.asList(sony), IrUtil.getSearchBrand(all, "so"));
        // An empty query matches every row and returns the whole list in its original order.
        assertEquals(all, IrUtil.getSearchBrand(all, ""));
    }

    @Test
    public void supportIrFollowsTheEmitter() {
        // The shadow reports an emitter by default, so support is true until the flag is cleared.
        assertTrue(IrUtil.isSupportIr());
        ShadowConsumerIrManager.hasIrEmitter = false;
        assertFalse(IrUtil.isSupportIr());
    }
}
