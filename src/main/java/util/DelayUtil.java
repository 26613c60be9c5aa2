package util;

import android.os.SystemClock;

/**
 * Leaves a short gap before an IR key is sent, so that frames of keys pressed in a row do not run together.
 */
public class DelayUtil {
    public static void delay(long millis) {
        SystemClock.sleep(millis);
    }
}
