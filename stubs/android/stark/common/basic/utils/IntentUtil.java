package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the maker's intent helper: an intent for a screen, startable from any context.
 */
public class IntentUtil {
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
