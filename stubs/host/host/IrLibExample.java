package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.valtaza.ixvadex.lib.ui.IrContentActivity;
import com.valtaza.ixvadex.lib.ui.IxvaDexMainFragment;

/**
 * The IR library's caller part, as the README shows it (an example, not a test): nothing in the app
 * opens the library, so this opens its saved-remotes grid the way a caller does, under Robolectric,
 * and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IrLibExample {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(IrLibExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        IrContentActivity.start(app, "我的遥控器", IxvaDexMainFragment.class);
        Intent started = shadowOf(app).getNextStartedActivity();
        IrContentActivity screen = Robolectric.buildActivity(IrContentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.print(screen.getWindow().getDecorView(), "");
    }
}
