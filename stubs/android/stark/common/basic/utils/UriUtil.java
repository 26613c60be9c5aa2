package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the maker's URI helper: files become content URIs of the app's FileProvider
 * (authority "&lt;package&gt;.fileprovider", declared in the manifest).
 */
public class UriUtil {
    public static Uri file2Uri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri path2Uri(Context context, String path) {
        return file2Uri(context, new File(path));
    }

    public static boolean isContentSchemeUri(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
