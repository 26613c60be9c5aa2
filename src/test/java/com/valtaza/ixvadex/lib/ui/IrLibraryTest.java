/*
 * Walks the IR library's screens end to end under Robolectric against the local IR code server. It
 * covers the saved-remotes grid, opening, renaming and deleting a remote, and adding a TV, an air
 * conditioner and a set-top box. Each tap starts an IrContentActivity, which next builds from the
 * last started intent, and row lays out a list and returns the view of the first item matching a
 * predicate. press reports whether the emitter shadow recorded a pattern, and answer taps the
 * response dialog. savedWhen reads the saved list that setUp keeps observed, and closeDb closes
 * the database after each test.
 */
package com.valtaza.ixvadex.lib.ui;

import static flc.ast.TestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.IrAcRemoteController;
import com.valtaza.ixvadex.lib.base.IrComRemoteController;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;
import com.valtaza.ixvadex.lib.net.IRextReqManager;
import com.valtaza.ixvadex.lib.net.bean.IrBrand;
import com.valtaza.ixvadex.lib.net.bean.IrCategory;
import com.valtaza.ixvadex.lib.net.bean.IrCity;
import com.valtaza.ixvadex.lib.net.bean.IrProvince;
import com.valtaza.ixvadex.lib.net.bean.IrStbOperator;
import com.valtaza.ixvadex.lib.net.bean.IxvaDexIndex;
import com.valtaza.ixvadex.lib.ui.dialog.IrRespDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import flc.ast.TestUtil;
import host.ShadowConsumerIrManager;
import stark.common.basic.retrofit.IReqRetCallback;
import stubserver.IrCodeServer;

/**
 * The IR library's screens as a caller opens them (IrContentActivity hosting IxvaDexMainFragment),
 * against the code server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IrLibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created with the test instance; setUp observes it forever so Room keeps its value current
     * for savedWhen.
     */
    private final LiveData<List<IxvaDex>> saved = IxvaDexDbHelper.getAllRemotes();

    @Before
    public void setUp() throws Exception {
        IrCodeServer.ensureStarted();
        saved.observeForever(list -> { });
    }

    @After
    public void closeDb() {
        TestUtil.closeRemoteDatabase();
    }

    private static <T> T await(Consumer<IReqRetCallback<T>> request) throws InterruptedException {
        // result[1] marks that the callback ran, so a null data still ends the wait; success and
        // message are ignored.
        Object[] result = new Object[2];
        request.accept((success, msg, data) -> {
            result[0] = data;
            result[1] = true;
        });
        idleUntil(() -> result[1] != null);
        @SuppressWarnings("unchecked")
        T data = (T) result[0];
        return data;
    }

    /** Opens the screen the last tap started. */
    private IrContentActivity next() {
        // getNextStartedActivity takes the intent off the started queue, so each call opens the
        // screen of the latest tap exactly once.
        IrContentActivity screen = Robolectric.buildActivity(IrContentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Fragment fragment(IrContentActivity screen) {
        // The first fragment in the manager is taken as the screen's content.
        return screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** Waits for a row of the screen's list that passes the check and gives its view. */
    private static <T> View row(IrContentActivity screen, int listId, Predicate<T> which) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        // A match has just been seen in the data, so the scan below stops before running past the
        // end.
        idleUntil(() -> adapter.getData().stream().anyMatch(which));
        int pos = 0;
        while (!which.test(adapter.getData().get(pos))) {
            pos++;
        }
        // Measuring and laying out at 1080 by 5000 pixels creates view holders for the rows that
        // fit, so the holder at pos exists for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Presses a key; true when an IR pattern went out. */
    private static boolean press(View key) {
        // Clearing the last pattern first makes a non-null value prove that this click sent one.
        ShadowConsumerIrManager.pattern = null;
        key.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowConsumerIrManager.pattern != null;
    }

    /** Answers the "did the device respond" dialog that a press opened. */
    private static void answer(boolean responded) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the response dialog and still showing; otherwise the press
        // opened none.
        assertTrue(dialog instanceof IrRespDialog && dialog.isShowing());
        dialog.findViewById(responded ? R.id.tvYes : R.id.tvNo).performClick();
    }

    private static String text(IrContentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private List<IxvaDex> savedWhen(Predicate<List<IxvaDex>> check) throws InterruptedException {
        idleUntil(() -> saved.getValue() != null && check.test(saved.getValue()));
        return saved.getValue();
    }

    /** The caller's part: the saved-remotes grid; then its add button and a category. */
    private IrContentActivity addFromCategory(String category) throws InterruptedException {
        // Opens the main grid, then its add screen, then taps the category row with this name; the
        // returned screen is the one that row opened.
        IrContentActivity.start(app, "我的遥控器", IxvaDexMainFragment.class);
        next().findViewById(R.id.btnAdd).performClick();
        row(next(), R.id.rvCategory, (IrCategory c) -> c.name.equals(category)).performClick();
        return next();
    }

    @Test
    public void savedGridOpensARemoteThatSendsAndRenamesAndLongPressDeletesAfterConfirm() throws Exception {
        // The first index for these arguments is fetched and its binary downloaded before the
        // controller saves it, giving the grid one saved remote to open.
        IxvaDexIndex index = IrLibraryTest.<List<IxvaDexIndex>>await(cb -> IRextReqManager.irextApi().listIndexes(null, 2, 202, cb)).get(0);
        await((IReqRetCallback<String> cb) -> IRextReqManager.irextApi().downloadBin(index, cb));
        IrComRemoteController.create(index).saveRemote("客厅电视");
        IrContentActivity.start(app, "我的遥控器", IxvaDexMainFragment.class);
        IrContentActivity main = next();

        row(main, R.id.rvRemote, (IxvaDex r) -> r.name.equals("客厅电视")).performClick();
        IrContentActivity remote = next();
        assertTrue(fragment(remote) instanceof IrComRemoteFragment);
        assertEquals("客厅电视", text(remote, R.id.nameText));
        // Any key in the key list sends a pattern.
        assertTrue(press(row(remote, R.id.keyRecycler, (Object key) -> true)));
        remote.findViewById(R.id.modifyNameBtn).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("卧室电视");
        rename.findViewById(R.id.tvConfirm).performClick();
        assertEquals("卧室电视", text(remote, R.id.nameText));
        savedWhen(l -> l.size() == 1 && l.get(0).name.equals("卧室电视"));

        // A long press on the renamed row asks for confirmation; only the positive button deletes
        // it, which empties the saved list.
        row(main, R.id.rvRemote, (IxvaDex r) -> r.name.equals("卧室电视")).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        savedWhen(List::isEmpty);
    }

    @Test
    public void addTvStepsThroughCandidatesSaysNoMoreAtTheLastAndSavesTheOneThatResponds() throws Exception {
        IrContentActivity brands = addFromCategory("电视");
        // Brands are awaited before filtering, so the search runs over the full loaded list.
        row(brands, R.id.recyclerView, (IrBrand b) -> true);
        ((EditText) brands.findViewById(R.id.searchEdit)).setText("海信");
        // The search narrows the brand list to a single row.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) brands.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        row(brands, R.id.recyclerView, (IrBrand b) -> b.name.equals("海信")).performClick();
        IrContentActivity match = next();
        IrSelComRemoteFragment sel = (IrSelComRemoteFragment) fragment(match);
        // The controller is built asynchronously; a press before it exists would send nothing.
        idleUntil(() -> sel.mRemoteController != null);
        assertEquals("海信电视", text(match, R.id.nameText));
        View power = match.findViewById(R.id.powerBtn);

        IrComRemoteController first = sel.mRemoteController;
        assertTrue(press(power));
        answer(false);
        // A no swaps in another candidate controller; after a no on that one the no-more toast
        // appears and nothing is saved.
        idleUntil(() -> sel.mRemoteController != first);
        assertTrue(press(power));
        answer(false);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.ir_no_more_remote), toast.getText().toString());
        assertTrue(savedWhen(l -> true).isEmpty());

        // A yes on the current candidate saves one row named 海信电视 with remote index 1006 and shows
        // the rename button.
        assertTrue(press(power));
        answer(true);
        IxvaDex row = savedWhen(l -> l.size() == 1).get(0);
        assertEquals("海信电视", row.name);
        assertEquals(1006, row.remoteIdxId);
        assertEquals(View.VISIBLE, match.findViewById(R.id.modifyNameBtn).getVisibility());
    }

    @Test
    public void addAcGuidesTheFourKeysInOrderAndRestartsOnTheNextCandidate() throws Exception {
        IrContentActivity brands = addFromCategory("空调");
        row(brands, R.id.recyclerView, (IrBrand b) -> b.name.equals("格力")).performClick();
        IrContentActivity match = next();
        IrSelAcRemoteFragment sel = (IrSelAcRemoteFragment) fragment(match);
        idleUntil(() -> sel.mAcRemoteController != null);
        // An alert appears once the controller is ready; its positive button is pressed before any
        // key.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View power = match.findViewById(R.id.powerBtn);
        View mode = match.findViewById(R.id.modeBtn);
        View tempUp = match.findViewById(R.id.tempPlusBtn);
        View tempDown = match.findViewById(R.id.tempMinusBtn);

        // Keys must go in order: mode sends nothing before power, and power sends nothing again
        // once answered.
        assertFalse(press(mode));
        assertTrue(press(power));
        assertEquals(View.VISIBLE, match.findViewById(R.id.contentView).getVisibility());
        answer(true);
        assertFalse(press(power));
        IrAcRemoteController first = sel.mAcRemoteController;
        // A no on mode moves to the next candidate, which starts again at power; a yes on all four
        // keys in order saves it as index 1002.
        assertTrue(press(mode));
        answer(false);
        idleUntil(() -> sel.mAcRemoteController != first);
        for (View key : new View[]{power, mode, tempUp, tempDown}) {
            assertTrue(press(key));
            answer(true);
        }
        IxvaDex row = savedWhen(l -> l.size() == 1).get(0);
        assertEquals("格力空调", row.name);
        assertEquals(1002, row.remoteIdxId);
        assertEquals(View.VISIBLE, match.findViewById(R.id.renameBtn).getVisibility());
    }

    @Test
    public void addSetTopBoxThroughProvinceCityAndOperator() throws Exception {
        // The set-top-box path goes through province, city and operator screens before the
        // matching screen; one yes saves index 1031 under the category name.
        IrContentActivity provinces = addFromCategory("机顶盒");
        row(provinces, R.id.recyclerView, (IrProvince p) -> p.name.equals("广东省")).performClick();
        row(next(), R.id.recyclerView, (IrCity c) -> c.name.equals("深圳市")).performClick();
        row(next(), R.id.recyclerView, (IrStbOperator o) -> o.operatorName.equals("天威视讯")).performClick();
        IrContentActivity match = next();
        IrSelStbRemoteFragment sel = (IrSelStbRemoteFragment) fragment(match);
        idleUntil(() -> sel.mRemoteController != null);
        assertTrue(press(match.findViewById(R.id.powerBtn)));
        answer(true);
        IxvaDex row = savedWhen(l -> l.size() == 1).get(0);
        assertEquals(1031, row.remoteIdxId);
        assertEquals("机顶盒", row.name);
    }
}
