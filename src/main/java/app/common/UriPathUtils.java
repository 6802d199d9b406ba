package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Turns a media store content Uri back into the file path it stands for.
 */
public final class UriPathUtils {
    public static final UriPathUtils INSTANCE = new UriPathUtils();

    /**
     * Reads the _data column of the row the uri names; a file uri gives its own path. Returns null
     * when the row has no path.
     */
    public String resolveStoragePath(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        return path;
    }
}
