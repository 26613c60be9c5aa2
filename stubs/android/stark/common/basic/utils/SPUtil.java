package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's preferences helper: values kept in one SharedPreferences file.
 */
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("stark_sp", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
