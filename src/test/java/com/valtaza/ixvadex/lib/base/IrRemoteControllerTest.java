/*
 * Runs the IR remote controllers under Robolectric against real remote binaries from the test
 * assets. index copies a binary to the path IrUtil gives for the remote, decoded opens the shared
 * decoder on that file to get the expected pattern, and status reads a controller's state through
 * its listener. Sent patterns are read back from ShadowConsumerIrManager. tearDown closes the
 * remote database and resets the shadow after each test.
 */
package com.valtaza.ixvadex.lib.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.base.key.IrAcKey;
import com.valtaza.ixvadex.lib.base.key.IrTvKey;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import net.irext.decode.sdk.IRDecode;
import net.irext.decode.sdk.bean.ACStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.TestUtil;
import flc.ast.utils.MyIrAcRemoteController;
import host.ShadowConsumerIrManager;

import static com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelperTest.await;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteControllerTest {

    @After
    public void tearDown() {
        TestUtil.closeRemoteDatabase();
        ShadowConsumerIrManager.reset();
    }

    /** A candidate as the code server lists it, its asset binary copied where downloadBin puts it. */
    private static IxvaDexIndex index(int id, int categoryId, String remoteMap, String md5) throws Exception {
        IxvaDexIndex index = new IxvaDexIndex();
        index.id = id;
        index.categoryId = categoryId;
        index.categoryName = Category.getCategory(categoryId).getName();
        index.brandName = "格力";
        index.remoteMap = remoteMap;
        index.subCate = 1;
        index.binary_md5 = md5;
        // Files.copy without options throws if the target exists, so this file must be absent each
        // time index is called for an id and remoteMap.
        File bin = new File(IrUtil.generateRemoteIdxFilePath(remoteMap, id));
        bin.getParentFile().mkdirs();
        // The asset is chosen by md5, under irbin.
        try (InputStream is = RuntimeEnvironment.getApplication().getAssets().open("irbin/" + md5 + ".bin")) {
            Files.copy(is, bin.toPath());
        }
        return index;
    }

    /** The pattern the decoder computes from the remote's binary. */
    private static int[] decoded(IxvaDexIndex index, int key, ACStatus status) {
        IRDecode decode = IRDecode.getInstance();
        // This reopens the shared decoder on the remote's own file, so the expected pattern does
        // not depend on what was open before.
        decode.openFile(index.categoryId, index.subCate, IrUtil.generateRemoteIdxFilePath(index.remoteMap, index.id));
        return decode.decodeBinary(key, status, 0);
    }

    /** The controller's state, as its listener is told it at once. */
    private static ACStatus status(IrAcRemoteController controller) {
        ACStatus[] status = new ACStatus[1];
        // The one-element array lets the lambda hand the state out, and status[0] is read straight
        // after setListener. The returned object is then read after further keys, so those checks
        // rely on the controller updating that same object.
        controller.setListener(s -> status[0] = s);
        return status[0];
    }

    @Test
    public void commonRemoteSendsEachKeyAndIsSavedAndRenamed() throws Exception {
        IxvaDexIndex tv = index(1005, 2, "2_hisense_1", "0a8014308edd7e827fa2bfc4d921ad7b");
        IrComRemoteController controller = IrComRemoteController.create(tv);
        controller.handleIrKey(IrTvKey.VOL_ADD.getValue());
        int[] volAdd = ShadowConsumerIrManager.pattern;
        assertEquals(38000, ShadowConsumerIrManager.frequency);
        assertArrayEquals(decoded(tv, IrTvKey.VOL_ADD.getValue(), null), volAdd);
        // A screen that goes closes the shared decoder; the next key still sends.
        IRDecode.getInstance().closeBinary();
        controller.handleIrKey(IrTvKey.POWER.getValue());
        // POWER must send a pattern other than VOL_ADD's, showing a key is still decoded after the
        // decoder was closed.
        assertFalse(Arrays.equals(volAdd, ShadowConsumerIrManager.pattern));

        controller.saveRemote("海信电视");
        LiveData<List<IxvaDex>> live = IxvaDexDbHelper.getAllRemotes();
        IxvaDex row = await(live, l -> l.size() == 1).get(0);
        assertEquals(1005, row.remoteIdxId);
        assertEquals("电视", row.categoryName);
        // A controller rebuilt from the saved row sends the very VOL_ADD pattern the index-built
        // one sent.
        IrComRemoteController saved = IrComRemoteController.create(row);
        saved.handleIrKey(IrTvKey.VOL_ADD.getValue());
        assertArrayEquals(volAdd, ShadowConsumerIrManager.pattern);
        saved.updateRemote("客厅电视");
        await(live, l -> "客厅电视".equals(l.get(0).name));
    }

    @Test
    public void acRemoteSendsItsStateAndKeepsItInTheRow() throws Exception {
        IxvaDexIndex ac = index(1002, 1, "1_gree_2", "aacdf351f9e8626875c4305be0a74f46");
        List<Integer> powers = new ArrayList<>();
        ACStatus[] status = new ACStatus[1];
        MyIrAcRemoteController controller = MyIrAcRemoteController.create(ac);
        controller.setListener((MyIrAcRemoteController.AcStatusListener) s -> powers.add((status[0] = s).getAcPower()));
        controller.handleIrKey(IrAcKey.POWER.getValue());
        // One POWER press gives two reports: 1 from setting the listener, then 0 after the key.
        assertEquals(Arrays.asList(1, 0), powers);
        // The sent pattern equals the decoder's output for POWER with the state reported after the
        // key.
        assertArrayEquals(decoded(ac, IrAcKey.POWER.getValue(), status[0]), ShadowConsumerIrManager.pattern);

        controller.saveRemote("格力空调");
        controller.handleIrKey(IrAcKey.TEMP_ADD.getValue());
        // A key pressed after saveRemote updates the stored row: the test waits for its statusInfo
        // JSON to show acTemp 11, one step above the starting 10.
        IxvaDex row = await(IxvaDexDbHelper.getAllRemotes(), l -> l.size() == 1 && l.get(0).statusInfo.contains("\"acTemp\":11")).get(0);
        ACStatus restored = status(IrAcRemoteController.create(row));
        // A controller built from the row reports the saved state: power 0 from the POWER press
        // and temperature 11.
        assertEquals(0, restored.getAcPower());
        assertEquals(11, restored.getAcTemp());
    }

    @Test
    public void acKeysStepWithinWhatTheRemoteSupports() throws Exception {
        // Modes cool, heat, fan; 18-28 °C; speeds auto, low, medium; fan mode: no temperature, no sweep.
        IrAcRemoteController controller = IrAcRemoteController.create(index(1002, 1, "1_gree_2", "aacdf351f9e8626875c4305be0a74f46"));
        ACStatus status = status(controller);
        for (int i = 0; i < 5; i++) {
            controller.handleIrKey(IrAcKey.TEMP_ADD.getValue());
        }
        // Five presses from 10 stop at 12 rather than 15, the top of the range; fifteen presses
        // down stop at 2, the bottom.
        assertEquals(12, status.getAcTemp());
        for (int i = 0; i < 15; i++) {
            controller.handleIrKey(IrAcKey.TEMP_MINUS.getValue());
        }
        assertEquals(2, status.getAcTemp());

        List<Integer> speeds = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            controller.handleIrKey(IrAcKey.WIND_SPEED.getValue());
            speeds.add(status.getAcWindSpeed());
        }
        // Speed steps 1, 2, then wraps to 0 and on to 1, so there are three speeds.
        assertEquals(Arrays.asList(1, 2, 0, 1), speeds);
        controller.handleIrKey(IrAcKey.SWEEP_WIND.getValue());
        assertEquals(0, status.getAcWindDir());
        controller.handleIrKey(IrAcKey.SWEEP_WIND.getValue());
        assertEquals(1, status.getAcWindDir());

        List<Integer> modes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            controller.handleIrKey(IrAcKey.MODE.getValue());
            modes.add(status.getAcMode());
            // In mode 3 the temperature reads -1 and SWEEP_WIND leaves the direction at 1.
            if (status.getAcMode() == 3) {
                assertEquals(-1, status.getAcTemp());
                controller.handleIrKey(IrAcKey.SWEEP_WIND.getValue());
                assertEquals(1, status.getAcWindDir());
            }
        }
        // MODE steps 1, then 3, skipping 2, then wraps to 0.
        assertEquals(Arrays.asList(1, 3, 0), modes);
        // Back in cool mode, its own temperature and speed return.
        assertEquals(2, status.getAcTemp());
        assertEquals(1, status.getAcWindSpeed());

        controller.handleIrKey(IrAcKey.POWER.getValue());
        assertEquals(0, status.getAcPower());
        controller.handleIrKey(IrAcKey.POWER.getValue());
        assertEquals(1, status.getAcPower());
    }
}
