/*
 * Drives IxvaDexDbHelper's insert, update and delete against the LiveData list of saved remotes.
 * It also checks that opening an existing database file accepts a matching schema and rejects a
 * foreign one. await keeps the LiveData observed, then pumps the main looper until the list passes
 * a predicate, failing after 500 rounds of 10 ms. closeDb closes the shared database after each
 * test, so the next call opens the file again.
 */
package com.valtaza.ixvadex.lib.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;

import app.ixvadex.dao.RemoteDatabaseHolder;
import flc.ast.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class IxvaDexDbHelperTest {

    @After
    public void closeDb() {
        TestUtil.closeRemoteDatabase();
    }

    /** Waits until the LiveData the screens observe holds a list that passes the check. */
    public static List<IxvaDex> await(LiveData<List<IxvaDex>> live, Predicate<List<IxvaDex>> check) throws Exception {
        // Room only runs a LiveData query while it has an active observer, so without this empty
        // observer getValue would stay null.
        live.observeForever(list -> { });
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<IxvaDex> value = live.getValue();
            if (value != null && check.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no such list: " + live.getValue());
    }

    @Test
    public void insertUpdateDeleteReachTheLiveList() throws Exception {
        LiveData<List<IxvaDex>> live = IxvaDexDbHelper.getAllRemotes();
        IxvaDex row = new IxvaDex();
        row.categoryId = 2;
        row.categoryName = "电视";
        row.name = "客厅电视";
        // insert returns the generated id; storing it back on the row lets update and delete find
        // the same record.
        row.id = IxvaDexDbHelper.insert(row);
        assertEquals("客厅电视", await(live, l -> l.size() == 1 && l.get(0).id == row.id).get(0).name);

        row.name = "卧室电视";
        IxvaDexDbHelper.update(row);
        await(live, l -> l.size() == 1 && "卧室电视".equals(l.get(0).name));

        // Opened again without Room's identity record, the schema check runs and passes.
        RemoteDatabaseHolder.instance.database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
        // Closing here makes the following getAllRemotes open the file again, now without its
        // identity record.
        closeDb();
        live = IxvaDexDbHelper.getAllRemotes();
        assertEquals("卧室电视", await(live, l -> l.size() == 1).get(0).name);

        IxvaDexDbHelper.delete(row);
        await(live, List::isEmpty);
    }

    @Test
    public void anotherSchemaFailsTheCheck() {
        // A table named remote with another column layout, marked version 1, is written at the
        // database path before the helper touches it, so the helper's first open must check it and
        // fail.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("remote.db"), null);
        db.execSQL("CREATE TABLE remote (id INTEGER PRIMARY KEY, name TEXT)");
        db.setVersion(1);
        db.close();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> IxvaDexDbHelper.insert(new IxvaDex()));
        // The message names the table and entity class that failed the check, and is shown if the
        // assertion fails.
        assertTrue(e.getMessage(), e.getMessage().contains("remote(com.valtaza.ixvadex.lib.base.bean.IxvaDex)"));
    }
}
