package appstate;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

import stark.common.basic.base.BaseApplication;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * Obtain the current page based on lifecycle events, and record the time when the app is in the background.
 */
public class ForegroundAwareApp extends BaseApplication {

    public Activity splashActivity;
    public long backgroundTime;

    @Override
    public void onBackground() {
        // Wall-clock time of the last move to background; it starts at 0, so before the first
        // background any qualifying foreground counts as over 5 seconds.
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onForeground(Activity visibleActivity) {
        //Found a boot-page, recorded
        if (visibleActivity instanceof BaseSplashAcWithTerms) {
            // Only this activity's class is used later, to relaunch the splash.
            splashActivity = visibleActivity;
            return;
        }

        //web pages are skipped
        if (visibleActivity instanceof BaseWebviewActivity) {
            return;
        }

        // Throws here if the config manager instance is null.
        Objects.requireNonNull(AppConfigManager.getInstance());
        int backMilli = 5 * 1000;
        //Exceeded 5 seconds, jump to the start page
        if ((System.currentTimeMillis() - backgroundTime) > backMilli) {
            // With no splash recorded yet, returning from background does nothing.
            if (splashActivity != null) {
                Intent intent = new Intent(this, splashActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Marks the launch as a return from the background
                intent.putExtra("backToForeground", true);

                visibleActivity.startActivity(intent);
            }
        }
    }
}
