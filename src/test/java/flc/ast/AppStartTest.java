/*
 * Checks the launch path from SplashActivity to HomeActivity and what happens on returning to the
 * foreground. launch sets up the splash, expects it to finish and start HomeActivity, builds home
 * from that intent and then destroys the splash. The application records backgroundTime when the
 * app goes to the background, and one test shifts it back to stand for a long absence without real
 * waiting.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appstate.ForegroundAwareApp;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final ForegroundAwareApp app = (ForegroundAwareApp) RuntimeEnvironment.getApplication();

    private ActivityController<HomeActivity> launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash finishes itself during setup and hands over to home in the same pass.
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        splash.pause().stop().destroy();
        return home;
    }

    @Test
    public void launcherReachesHome() {
        HomeActivity home = launch().get();
        // The remote tab is selected when home first appears.
        assertTrue(home.findViewById(com.houtaoily.fei.R.id.tvHomeRemote).isSelected());
    }

    @Test
    public void backAfterFiveSecondsShowsSplashWhichReturns() {
        ActivityController<HomeActivity> home = launch();
        home.pause().stop();
        // Moving the recorded background time 6000 ms back makes the absence longer than five
        // seconds at once.
        app.backgroundTime -= 6000;
        home.restart().start().resume();
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        // The relaunched splash carries backToForeground and then finishes without starting home a
        // second time.
        assertTrue(again.getBooleanExtra("backToForeground", false));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, again).setup();
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void backWithinFiveSecondsStaysPut() {
        ActivityController<HomeActivity> home = launch();
        home.pause().stop();
        // Coming back at once leaves the absence short, so no splash is started.
        home.restart().start().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }
}
