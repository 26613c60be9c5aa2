package s8;

import okhttp3.FormBody;

/**
 * Starts a form with its first field.
 */
public class FormUtils {

    public static FormBody.Builder create(String name, String value) {
        return new FormBody.Builder().add(name, value);
    }
}
