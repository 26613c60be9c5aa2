/*
 * Drives the home screen's remote tab end to end under Robolectric: rows are seeded straight into
 * the remote database, each screen is built from the intent the previous one started, and the
 * checks cover the grid, dialogs, toasts and the IR pattern recorded by ShadowConsumerIrManager.
 * Helpers force a layout so rows exist, tap rows by their text, and poll the main looper until
 * asynchronous loads finish. The IR code server is started before every test, and the database and
 * the static IR shadow are reset after every test, so tests share no state.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.houtaoily.fei.R;
import com.valtaza.ixvadex.lib.base.Category;
import com.valtaza.ixvadex.lib.base.bean.IxvaDex;
import com.valtaza.ixvadex.lib.base.db.IxvaDexDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.TestUtil;
import flc.ast.activity.RemoteDsActivity;
import flc.ast.activity.RemoteJdhActivity;
import flc.ast.activity.SelAddressActivity;
import flc.ast.activity.SelBrandActivity;
import host.ShadowConsumerIrManager;
import stubserver.IrCodeServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteFragmentTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because the category bar and the brand, address and code screens
        // all load their lists from this server.
        IrCodeServer.ensureStarted();
    }

    @After
    public void tearDown() {
        TestUtil.closeRemoteDatabase();
        // The emitter test sets the static hasIrEmitter to false, so the static shadow is reset
        // after every test to keep that setting from reaching later tests.
        ShadowConsumerIrManager.reset();
    }

    /**
     * Polls at most 1000 times. Each round moves the looper clock on 10 ms and sleeps 10 ms of
     * real time so that server replies can post back. The final assert makes a timeout (about 10
     * s) fail the test instead of letting it run on with unloaded lists.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen as the app opens it, its remote tab showing the server's categories. */
    private RecyclerView openHome() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the remote tab starts its
        // loads here.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bar = home.findViewById(R.id.rvRemoteCategory);
        idleUntil(() -> bar.getAdapter().getItemCount() == 14);
        return bar;
    }

    /**
     * Inserts the row before openHome is called, so the grid's first load picks it up. Only the
     * category id and name and the row name are set.
     */
    private static IxvaDex saved(Category category, String name) {
        IxvaDex row = new IxvaDex();
        row.categoryId = category.getId();
        row.categoryName = category.getName();
        row.name = name;
        IxvaDexDbHelper.insert(row);
        return row;
    }

    private static View item(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so without this exact 1000x4000 measure
        // and layout no view holders are bound and findViewHolderForAdapterPosition gives null. A
        // row below 4000 px would also give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Taps the row whose text view {@code id} shows {@code name}. */
    private static void tap(RecyclerView list, int id, String name) {
        // Goes through the positions in order and clicks the first match only, laying the list out
        // again for each one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(item(list, i), id).equals(name)) {
                item(list, i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent that `from` started and checks its target class. The activity is then
        // built with that same intent, so it gets the intent's extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** No loading dialog is showing: the screen's requests have been answered. */
    private static boolean loaded() {
        // Returns false while any shown ProgressDialog is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Opens the add dialog and taps a category in it. */
    private void addRemoteOf(String category) {
        home.findViewById(R.id.ivAddRemote).performClick();
        // The add button is expected to have opened a new dialog, so the latest one is taken as
        // the category picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.rvDialogAddRemoteList), R.id.tvAddRemoteItemName, category);
    }

    @Test
    public void gridFiltersByCategory() throws Exception {
        saved(Category.TV, "客厅电视");
        saved(Category.AIR_CONDITIONER, "卧室空调");
        RecyclerView bar = openHome();
        RecyclerView grid = home.findViewById(R.id.rvRemoteList);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // The bar shows "全部" at position 0 ahead of the categories.
        assertEquals("全部", text(item(bar, 0), R.id.tvCategoryItemName));

        // The filter applies at once on the tap, with no polling: after "电视" only the TV row is
        // left, and "全部" brings back both rows.
        tap(bar, R.id.tvCategoryItemName, "电视");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("客厅电视", text(item(grid, 0), R.id.tvRemoteItemName));
        tap(bar, R.id.tvCategoryItemName, "全部");
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void addTvThroughBrandsTriesTheNextCandidateThenSaves() throws Exception {
        openHome();
        addRemoteOf("电视");
        SelBrandActivity brands = next(home, SelBrandActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.rvBrand);
        // Both the brand list and the 14-entry category bar come from the server, so their counts
        // depend on its data.
        idleUntil(() -> brandList.getAdapter().getItemCount() == 4);
        tap(brandList, R.id.tvBrandItemName, "海信");

        RemoteDsActivity remote = next(brands, RemoteDsActivity.class);
        View power = remote.findViewById(R.id.ivRemoteDsSource);
        // The power button must not be pressed until the loading dialog closes, or there may be no
        // code loaded to send.
        idleUntil(RemoteFragmentTest::loaded);
        power.performClick();
        int[] first = ShadowConsumerIrManager.pattern;
        assertNotNull(first);
        // Tapping tvDialogResOff in the response dialog moves to the next candidate code, so the
        // second press must send a different pattern. tvDialogResOn then saves the remote.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogResOff).performClick();
        idleUntil(RemoteFragmentTest::loaded);
        power.performClick();
        assertFalse(Arrays.equals(first, ShadowConsumerIrManager.pattern));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogResOn).performClick();

        RecyclerView grid = home.findViewById(R.id.rvRemoteList);
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The saved name is the brand followed by the category, "海信" + "电视".
        assertEquals("海信电视", text(item(grid, 0), R.id.tvRemoteItemName));
        assertEquals("电视", text(item(grid, 0), R.id.tvRemoteItemCategory));
    }

    @Test
    public void setTopBoxGoesThroughProvinceCityAndOperator() throws Exception {
        RecyclerView bar = openHome();
        addRemoteOf("机顶盒");
        // Set-top boxes go to the address screen, not the brand list.
        SelAddressActivity address = next(home, SelAddressActivity.class);
        RecyclerView provinces = address.findViewById(R.id.rvSelAddressProvince);
        idleUntil(() -> provinces.getAdapter().getItemCount() == 2);
        tap(provinces, R.id.tvAddressItemText, "广东省");
        RecyclerView cities = address.findViewById(R.id.rvSelAddressCity);
        idleUntil(() -> cities.getAdapter().getItemCount() == 2);
        tap(cities, R.id.tvAddressItemText, "深圳市");
        RecyclerView operators = address.findViewById(R.id.rvSelAddressOperator);
        idleUntil(() -> operators.getAdapter().getItemCount() == 1);
        // The operator list is checked visible only after a city has been picked.
        assertEquals(View.VISIBLE, operators.getVisibility());
        tap(operators, R.id.tvAddressItemText, "天威视讯");

        // The static isAdd flag must already be true when the code screen starts, so that it saves
        // the remote instead of only working it.
        assertTrue(RemoteJdhActivity.isAdd);
        RemoteJdhActivity remote = next(address, RemoteJdhActivity.class);
        idleUntil(RemoteFragmentTest::loaded);
        remote.findViewById(R.id.ivRemoteJdhSource).performClick();
        assertNotNull(ShadowConsumerIrManager.pattern);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogResOn).performClick();

        RecyclerView grid = home.findViewById(R.id.rvRemoteList);
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        // The saved name is the operator followed by the category. The category filter keeps it
        // under "机顶盒".
        assertEquals("天威视讯机顶盒", text(item(grid, 0), R.id.tvRemoteItemName));
        tap(bar, R.id.tvCategoryItemName, "机顶盒");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("天威视讯机顶盒", text(item(grid, 0), R.id.tvRemoteItemName));
    }

    @Test
    public void addOnADeviceWithoutAnIrEmitterOnlySaysSo() throws Exception {
        openHome();
        // The flag is set after the home screen has loaded, so only the add button sees the
        // missing emitter.
        ShadowConsumerIrManager.hasIrEmitter = false;
        // The number of shown dialogs is recorded so the test can prove that no add dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.ivAddRemote).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.your_device_not_infrared), toast.getText().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void editModeDeletesARowAndCancelLeavesIt() throws Exception {
        saved(Category.TV, "客厅电视");
        saved(Category.STB, "机顶盒");
        openHome();
        RecyclerView grid = home.findViewById(R.id.rvRemoteList);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        View more = home.findViewById(R.id.ivRemoteMore);
        View cancel = home.findViewById(R.id.tvRemoteCancel);

        // The "more" button turns on edit mode, which shows a delete icon on each row. Position 0
        // is expected to be the TV row, which was inserted first.
        more.performClick();
        View delete = item(grid, 0).findViewById(R.id.ivRemoteItemDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("机顶盒", text(item(grid, 0), R.id.tvRemoteItemName));
        ImageView icon = item(grid, 0).findViewById(R.id.ivRemoteItemLog);
        // The remaining row's icon must follow its own category (STB), not the deleted row's.
        assertEquals(R.drawable.ajidinhe, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Deleting a row ends edit mode, so "more" shows again.
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Cancel hides the delete icons without removing anything.
        assertEquals(View.GONE, item(grid, 0).findViewById(R.id.ivRemoteItemDelete).getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
