package stark.common.basic.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import stark.common.basic.media.bean.AudioBean;

/**
 * Stand-in for the maker's media loader: reads rows of the media store, newest first.
 */
public class MediaLoader {
    public static List<AudioBean> loadAudio() {
        String[] columns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        return load(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                c -> new AudioBean(c.getString(0), c.getString(1), c.getLong(2), c.getLong(3)));
    }

    /** The given columns of each row of a media-store table, each made into an item by {@code row}. */
    public static <T> List<T> load(Uri table, String[] columns, Function<Cursor, T> row) {
        List<T> list = new ArrayList<>();
        try (Cursor c = Utils.getApp().getContentResolver().query(table, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                list.add(row.apply(c));
            }
        }
        return list;
    }
}
