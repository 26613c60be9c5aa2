package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.ixvadex.dao.RemoteDatabaseHolder;

/** What the app's tests share: waiting for the main looper's work, and a fresh remotes database per test. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Runs the main looper's work until the condition holds, for up to ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Closes the remotes database, so that the next test opens its own. */
    public static void closeRemoteDatabase() {
        if (RemoteDatabaseHolder.instance != null) {
            RemoteDatabaseHolder.instance.database.close();
            RemoteDatabaseHolder.instance = null;
        }
    }
}
