/*
 * Exercises IRextApi and OldIRextApi against the local IR code server that setUp starts, through
 * their callback-based calls. call hands over a callback that records ok, message and data, then
 * pumps the main looper in 10 ms steps until ok is set or about 10 seconds pass. A missing answer
 * therefore shows up as null fields, not as a hang. The tests cover category caching, brand
 * filtering and sorting, the province, city and operator chain for set-top boxes, and copying
 * binary code files from the app assets, including the old API's login.
 */
package com.valtaza.ixvadex.lib.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrUtil;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrLoginInfo;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import stark.common.basic.retrofit.IReqRetCallback;
import stubserver.IrCodeServer;

@RunWith(RobolectricTestRunner.class)
public class IRextApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IRextApi api;

    /** What a callback received. */
    private static class Ret<T> {
        /**
         * Stays null until the callback runs; call uses this as its finished flag.
         */
        Boolean ok;
        String msg;
        T data;
    }

    private static <T> Ret<T> call(Consumer<IReqRetCallback<T>> request) throws InterruptedException {
        Ret<T> ret = new Ret<>();
        request.accept((ok, msg, data) -> {
            ret.msg = msg;
            ret.data = data;
            // ok is written last because the polling loop stops as soon as it is non-null, so msg
            // and data must already be in place.
            ret.ok = ok;
        });
        // 1000 rounds of looper idling plus a 10 ms sleep bound the wait at roughly ten seconds.
        for (int i = 0; i < 1000 && ret.ok == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ret;
    }

    @Before
    public void setUp() throws Exception {
        IrCodeServer.ensureStarted();
        api = new IRextApi(app.getString(R.string.ir_server_url));
    }

    @Test
    public void categoriesLeaveOutBrandedSetTopBoxAndComeFromCacheNextTime() throws Exception {
        Ret<List<IrCategory>> first = call(cb -> api.listCategories(null, cb));
        // The 13 category ids include 3 and leave out 11.
        List<Integer> ids = first.data.stream().map(c -> c.id).collect(Collectors.toList());
        assertTrue(ids.contains(3));
        assertFalse(ids.contains(11));
        assertEquals(13, ids.size());

        // The repeated request answers from cache with ok, an empty message and the same 13 rows,
        // the first named 空调.
        Ret<List<IrCategory>> second = call(cb -> api.listCategories(null, cb));
        assertTrue(second.ok);
        assertEquals("", second.msg);
        assertEquals("空调", second.data.get(0).name);
        assertEquals(13, second.data.size());
    }

    @Test
    public void brandsDropInvalidRowsAndAreSortedByPinyin() throws Exception {
        Ret<List<IrBrand>> brands = call(cb -> api.listBrands(null, 1, cb));
        // Only three valid brand rows remain, ordered by pinyin, so the middle one's pinyin starts
        // with H.
        assertEquals("[格力, 海尔, 美的]", brands.data.stream().map(b -> b.name).collect(Collectors.toList()).toString());
        assertEquals("H", brands.data.get(1).getPinYinFirstChar());
    }

    @Test
    public void setTopBoxChainSendsTheProvincePrefix() throws Exception {
        // The province code 110000 yields city 110100; that code then selects the operators, whose
        // own cityCode and operatorId feed the index request.
        Ret<List<IrCity>> cities = call(cb -> api.listCities(null, "110000", cb));
        assertEquals("110100", cities.data.get(0).code);
        Ret<List<IrStbOperator>> operators = call(cb -> api.listOperators(null, "110100", cb));
        IrStbOperator operator = operators.data.get(0);
        assertEquals("歌华有线", operator.operatorName);
        Ret<List<IxvaDexIndex>> indexes = call(cb -> api.listStbIndexes(null, operator.cityCode, operator.operatorId, cb));
        assertEquals(1, indexes.data.size());
        assertEquals(3, indexes.data.get(0).categoryId);
    }

    @Test
    public void downloadBinCopiesTheAssetAndFailsWithoutOne() throws Exception {
        // The lambda parameter is typed explicitly so call can infer its result type; two indexes
        // come back for these arguments.
        List<IxvaDexIndex> tv = call((IReqRetCallback<List<IxvaDexIndex>> cb) -> api.listIndexes(null, 2, 201, cb)).data;
        assertEquals(2, tv.size());
        Ret<String> copied = call(cb -> api.downloadBin(tv.get(0), cb));
        assertTrue(copied.ok);
        // The copied file must match the asset irbin/<binary_md5>.bin byte for byte, and data
        // holds the copy's path.
        assertArrayEquals(app.getAssets().open("irbin/" + tv.get(0).binary_md5 + ".bin").readAllBytes(),
                Files.readAllBytes(new File(copied.data).toPath()));

        IxvaDexIndex missing = tv.get(1);
        // An md5 with no matching asset makes the copy fail: ok is false, no path is returned, and
        // no file is left at the index's generated path.
        missing.binary_md5 = "none";
        Ret<String> failed = call(cb -> api.downloadBin(missing, cb));
        assertFalse(failed.ok);
        assertNull(failed.data);
        assertFalse(new File(IrUtil.generateRemoteIdxFilePath(missing.remoteMap, missing.id)).exists());
    }

    @Test
    public void oldApiLogsInListsAndDownloads() throws Exception {
        // The app runs unsigned under Robolectric; login sends the first signing certificate.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Robolectric creates the SigningInfo, and its shadow installs the single signature that
        // login then sends.
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(new Signature[]{new Signature("0a0b0c")});
        OldIRextApi old = new OldIRextApi("app-key", "app-secret");
        Ret<IrLoginInfo> login = call(cb -> old.appLogin(null, cb));
        // After appLogin the client holds the token and id from the login answer.
        assertEquals(login.data.getToken(), old.getLoginToken());
        assertEquals((int) login.data.getId(), old.getLoginId());

        Ret<List<IrCategory>> categories = call(cb -> old.listCategories(null, cb));
        assertEquals(13, categories.data.size());
        // The second index for these arguments is downloaded through the old client and compared
        // with its asset.
        IxvaDexIndex ac = call((IReqRetCallback<List<IxvaDexIndex>> cb) -> old.listIndexes(null, 1, 101, cb)).data.get(1);
        Ret<String> bin = call(cb -> old.downloadBin(ac, cb));
        assertTrue(bin.ok);
        assertArrayEquals(app.getAssets().open("irbin/" + ac.binary_md5 + ".bin").readAllBytes(),
                Files.readAllBytes(new File(bin.data).toPath()));
    }
}
