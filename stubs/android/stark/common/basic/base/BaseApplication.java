package stark.common.basic.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's stark application base: initialises blankj Utils and reports the moves
 * of the whole app between background and foreground (started activities going 1 -> 0 and 0 -> 1).
 */
public class BaseApplication extends Application {
    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    onForeground(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    onBackground();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void onBackground() {
    }

    public void onForeground(Activity visibleActivity) {
    }
}
