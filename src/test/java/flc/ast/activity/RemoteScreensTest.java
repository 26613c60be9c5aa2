/*
 * Tests the IR remote screens against a local stub code server. A remote is saved the way the add
 * flow saves one: the server lists candidate indexes, the first one's binary is downloaded, and a
 * row is written under a name. The remote is then opened by tapping its row in the home screen's
 * grid. Key presses are checked through ShadowConsumerIrManager.pattern, which holds the last
 * transmitted IR pattern. Add-mode tests set a screen's static isAdd and bean before building it
 * and then walk its try-a-candidate dialog. The remotes database and the shadow's pattern are
 * reset after each test.
 */
package flc.ast.activity;

import static flc.ast.TestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.net.IRextApi;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import flc.ast.HomeActivity;
import flc.ast.TestUtil;
import host.ShadowConsumerIrManager;
import stark.common.basic.retrofit.IReqRetCallback;
import stubserver.IrCodeServer;

/** The 13 remote screens: opened from the saved-remotes grid, or in add mode, and their keys. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreensTest {
    /**
     * Built fresh for each test; open() reads the remotes grid from it and takes the intents it
     * starts.
     */
    private HomeActivity home;
    /**
     * The client that every server call in these tests goes through.
     */
    private IRextApi api;

    @Before
    public void setUp() throws Exception {
        // Called before each test, so the stub server is up before the first request is made.
        IrCodeServer.ensureStarted();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        api = IRextReqManager.irextApi();
    }

    @After
    public void tearDown() {
        // Closing the database and dropping the holder makes the next test open its own; resetting
        // the shadow clears the patterns sent here.
        TestUtil.closeRemoteDatabase();
        ShadowConsumerIrManager.reset();
    }

    /**
     * True once no ProgressDialog is showing; add-mode screens show one while they fetch, and a
     * screen that never showed one also counts as loaded.
     */
    private static boolean loaded() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Saves the server's first candidate as the add flow does: its binary downloaded, then the row. */
    private void save(Consumer<IReqRetCallback<List<IxvaDexIndex>>> list, String name) throws Exception {
        // Slot 0 takes the data and slot 1 the message. String.valueOf turns a null message into
        // "null", so slot 1 is set as soon as the callback runs, even on failure. That is why the
        // wait below checks slot 1, while the assertion that follows reports the server's message
        // if the data is null.
        Object[] answer = new Object[2];
        list.accept((ok, msg, data) -> {
            answer[0] = data;
            answer[1] = String.valueOf(msg);
        });
        idleUntil(() -> answer[1] != null);
        assertNotNull((String) answer[1], answer[0]);
        // Only the first candidate is saved.
        IxvaDexIndex index = ((List<IxvaDexIndex>) answer[0]).get(0);
        String[] bin = new String[1];
        // The binary must be downloaded before saveRemote, so the wait blocks until the callback
        // hands back a path.
        api.downloadBin(index, (ok, msg, path) -> bin[0] = path);
        idleUntil(() -> bin[0] != null);
        IrComRemoteController.create(index).saveRemote(name);
    }

    private void save(int categoryId, int brandId, String name) throws Exception {
        // The category and brand overload; the set-top box remote comes from listStbIndexes
        // instead, so it calls the other overload directly.
        save(callback -> api.listIndexes(home, categoryId, brandId, callback), name);
    }

    /** The brand picked in the add flow, which opens its remote screen in add mode. */
    private static IrBrand brand(int id, int categoryId, String name) {
        // Only id, categoryId and name are set; add-mode screens get this through their static
        // bean field.
        IrBrand brand = new IrBrand();
        brand.id = id;
        brand.categoryId = categoryId;
        brand.name = name;
        return brand;
    }

    /** Taps the saved remote in the home screen's grid and opens the screen it starts. */
    private <T extends Activity> T open(String name, Class<T> cls) throws Exception {
        RecyclerView grid = home.findViewById(R.id.rvRemoteList);
        // The remote's row appears only after the remotes query posts its result. Each poll
        // therefore re-measures with exact specs and re-lays out the grid at 1000×8000, tall
        // enough for all 13 saved remotes to get child views, before it looks for the row whose
        // name text matches. Clicking inside the supplier ends the wait on the first match.
        idleUntil(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1000, 8000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View item = grid.getChildAt(i);
                if (name.equals(((TextView) item.findViewById(R.id.tvRemoteItemName)).getText().toString())) {
                    item.performClick();
                    return true;
                }
            }
            return false;
        });
        // The intent the grid row started must name the expected screen before that screen is
        // built from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Presses the view and returns the pattern it transmitted, null for none. */
    private static int[] sent(View view) {
        // Cleared first, so a key that sends nothing returns null instead of the previous key's
        // pattern.
        ShadowConsumerIrManager.pattern = null;
        view.performClick();
        return ShadowConsumerIrManager.pattern;
    }

    @Test
    public void savedRemotesOfEveryKindSendTheirKeys() throws Exception {
        // One remote per category, with ids 1 to 14 except 3 and 11, plus the set-top box from its
        // own index call: 13 in all.
        save(1, 101, "空调");
        save(2, 201, "电视");
        save(callback -> api.listStbIndexes(home, "110100", "1", callback), "机顶盒");
        save(4, 401, "网络盒子");
        save(5, 501, "IPTV");
        save(6, 601, "DVD");
        save(7, 701, "风扇");
        save(8, 801, "投影仪");
        save(9, 901, "音响");
        save(10, 1001, "灯");
        save(12, 1201, "扫地机器人");
        save(13, 1301, "空气净化器");
        save(14, 1401, "戴森");
        // Each row holds the saved name, the screen its grid row must open, and a key on that
        // screen; a row passes if pressing the key sends any pattern.
        Object[][] keys = {
                {"空调", RemoteKtActivity.class, R.id.ivRemoteKtTempAdd},
                {"电视", RemoteDsActivity.class, R.id.ivRemoteDsVolumeAdd},
                {"机顶盒", RemoteJdhActivity.class, R.id.ivRemoteJdhMenu},
                {"网络盒子", RemoteWlhzActivity.class, R.id.ivRemoteWlhzHome},
                {"IPTV", RemoteIPTVActivity.class, R.id.ivRemoteIptvPageNext},
                {"DVD", RemoteDvdActivity.class, R.id.ivRemoteDvdStart},
                {"风扇", RemoteFsActivity.class, R.id.ivRemoteFsShake},
                {"投影仪", RemoteTyyActivity.class, R.id.ivRemoteTyyScaleOn},
                {"音响", RemoteYxActivity.class, R.id.ivRemoteYxVolumeAdd},
                {"灯", RemoteDActivity.class, R.id.tvRemoteDColor2},
                {"扫地机器人", RemoteJqrActivity.class, R.id.ivRemoteJqrCharge},
                {"空气净化器", RemoteJhqActivity.class, R.id.ivRemoteJhqMode},
                {"戴森", RemoteDysonActivity.class, R.id.ivRemoteDysonCool},
        };
        for (Object[] key : keys) {
            Activity remote = open((String) key[0], (Class<? extends Activity>) key[1]);
            // The remote's name is the assertion message, so a failure names the screen that sent
            // nothing.
            assertNotNull((String) key[0], sent(remote.findViewById((Integer) key[2])));
        }
    }

    @Test
    public void digitKeysSendTheDigitsNotTheNamedKeys() throws Exception {
        save(2, 201, "电视");
        save(callback -> api.listStbIndexes(home, "110100", "1", callback), "机顶盒");
        Activity tv = open("电视", RemoteDsActivity.class);
        Activity stb = open("机顶盒", RemoteJdhActivity.class);
        for (Activity remote : new Activity[]{tv, stb}) {
            // HashSet.add returns false for a pattern already in the set, so each of the ten
            // digits must send a code that differs from the source key's code and from every other
            // digit's code; Arrays.toString gives comparable strings.
            Set<String> patterns = new HashSet<>();
            View power = remote.findViewById(tv == remote ? R.id.ivRemoteDsSource : R.id.ivRemoteJdhSource);
            patterns.add(Arrays.toString(sent(power)));
            int[] digits = {R.id.tvKeyboard0, R.id.tvKeyboard1, R.id.tvKeyboard2, R.id.tvKeyboard3, R.id.tvKeyboard4,
                    R.id.tvKeyboard5, R.id.tvKeyboard6, R.id.tvKeyboard7, R.id.tvKeyboard8, R.id.tvKeyboard9};
            for (int digit : digits) {
                assertTrue(patterns.add(Arrays.toString(sent(remote.findViewById(digit)))));
            }
        }
    }

    @Test
    public void airConditionerShowsItsStateAsTheKeysChangeItAndSendsWindKeys() throws Exception {
        save(1, 101, "空调");
        RemoteKtActivity ac = open("空调", RemoteKtActivity.class);
        View off = ac.findViewById(R.id.viewRemoteKtOff);
        TextView mode = ac.findViewById(R.id.tvRemoteKtMs);
        ImageView modeIcon = ac.findViewById(R.id.ivRemoteKtMsImg);
        TextView temp = ac.findViewById(R.id.tvRemoteKtTemp);
        // The screen opens off, in the 制冷 mode at 26. The source key hides the off overlay; the
        // temperature keys move one degree per press, 26 → 27 and then → 25 after two reductions.
        assertEquals(View.VISIBLE, off.getVisibility());
        assertEquals("制冷", mode.getText().toString());
        assertEquals("26", temp.getText().toString());
        assertNotNull(sent(ac.findViewById(R.id.ivRemoteKtSource)));
        assertEquals(View.INVISIBLE, off.getVisibility());
        sent(ac.findViewById(R.id.ivRemoteKtTempAdd));
        assertEquals("27", temp.getText().toString());
        sent(ac.findViewById(R.id.ivRemoteKtTempReduce));
        sent(ac.findViewById(R.id.ivRemoteKtTempReduce));
        assertEquals("25", temp.getText().toString());
        // The mode key cycles: one press gives 制热 with the azhire icon, and two more give 送风,
        // which has no temperature and shows "NA". The source key then shows the off overlay
        // again.
        sent(ac.findViewById(R.id.ivRemoteKtMs));
        assertEquals("制热", mode.getText().toString());
        assertEquals(R.drawable.azhire, shadowOf(modeIcon.getDrawable()).getCreatedFromResId());
        sent(ac.findViewById(R.id.ivRemoteKtMs));
        sent(ac.findViewById(R.id.ivRemoteKtMs));
        // Fan mode sets no temperature.
        assertEquals("送风", mode.getText().toString());
        assertEquals("NA", temp.getText().toString());
        sent(ac.findViewById(R.id.ivRemoteKtSource));
        assertEquals(View.VISIBLE, off.getVisibility());

        assertNotNull(sent(ac.findViewById(R.id.ivRemoteKtWindDir)));

        SeekBar speed = ac.findViewById(R.id.sbRemoteKtSpeed);
        // The speed bar starts at 0; a tap at x=1 (down then up) sends a pattern and leaves the
        // progress at 33.
        assertEquals(0, speed.getProgress());
        ShadowConsumerIrManager.pattern = null;
        long now = SystemClock.uptimeMillis();
        speed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotNull(ShadowConsumerIrManager.pattern);
        assertEquals(33, speed.getProgress());
    }

    @Test
    public void noTriesEachCandidateThenSaysThereIsNoMoreAndYesSavesUnderTheNewName() throws Exception {
        // Add mode is chosen through static fields, so they are set before the screen is built;
        // the wait lets the first candidate finish loading.
        RemoteKtActivity.isAdd = true;
        RemoteKtActivity.bean = brand(101, 1, "格力");
        RemoteKtActivity ac = Robolectric.buildActivity(RemoteKtActivity.class).setup().get();
        View power = ac.findViewById(R.id.ivRemoteKtSource);
        idleUntil(RemoteScreensTest::loaded);
        int[] first = sent(power);
        // No (tvDialogResOff) on the answer dialog loads the next candidate, and the same power
        // key then sends a different pattern.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogResOff).performClick();
        idleUntil(RemoteScreensTest::loaded);
        int[] second = sent(power);
        assertFalse(Arrays.equals(first, second));

        Dialog response = ShadowDialog.getLatestDialog();
        // With no candidate left, another No shows the ir_no_more_remote toast.
        response.findViewById(R.id.tvDialogResOff).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(ac.getString(R.string.ir_no_more_remote), toast.getText().toString());

        // Yes opens the rename dialog with a default name prefilled; confirming saves the row
        // under the edited name.
        response.findViewById(R.id.tvDialogResOn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etDialogRenameText);
        assertEquals("格力空调", name.getText().toString());
        name.setText("卧室空调");
        rename.findViewById(R.id.ivDialogRenameRight).performClick();

        List<IxvaDex>[] rows = new List[1];
        // The remotes are read through an observer; the wait ends once the one saved row carries
        // the new name, and its remoteMap is then checked.
        IxvaDexDbHelper.getAllRemotes().observeForever(list -> rows[0] = list);
        idleUntil(() -> rows[0] != null && rows[0].size() == 1 && "卧室空调".equals(rows[0].get(0).name));
        assertEquals("1_gree_2", rows[0].get(0).remoteMap);
    }

    @Test
    public void renamingBeforeTheAnswerKeepsTheNewNameForTheSavedRow() throws Exception {
        // The title is renamed before any candidate is answered; Yes on the source key's dialog
        // then saves the row under that name without the rename dialog being confirmed again.
        RemoteDsActivity.isAdd = true;
        RemoteDsActivity.bean = brand(203, 2, "创维");
        RemoteDsActivity tv = Robolectric.buildActivity(RemoteDsActivity.class).setup().get();
        idleUntil(RemoteScreensTest::loaded);
        tv.findViewById(R.id.ivRemoteDsRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etDialogRenameText)).setText("创维客厅");
        rename.findViewById(R.id.ivDialogRenameRight).performClick();
        assertEquals("创维客厅", ((TextView) tv.findViewById(R.id.tvRemoteDsTitle)).getText().toString());

        tv.findViewById(R.id.ivRemoteDsSource).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogResOn).performClick();
        List<IxvaDex>[] rows = new List[1];
        IxvaDexDbHelper.getAllRemotes().observeForever(list -> rows[0] = list);
        idleUntil(() -> rows[0] != null && rows[0].size() == 1 && "创维客厅".equals(rows[0].get(0).name));
    }
}
