package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the maker's status bar helper: dark or light status bar text.
 */
public class StatusBarUtils {
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
