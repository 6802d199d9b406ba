/*
 * File helpers for the picture flow: they build timestamped target files in public storage,
 * app-private storage or the cache, and announce finished files to the media scanner. None of them
 * writes file contents; a caller that writes to a returned File can then pass it to
 * notifyMediaScanner.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.welledor.huanhuan.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final FileUtils instance = new FileUtils();

    public final boolean isExistingFile(File file) {
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }

    public final File createPictureFile(String filePrefix, String fileSuffix) {
        File directory;
        File file;
        // With external storage mounted, the file goes under a demoapp folder in the shared DCIM
        // directory; otherwise it goes into the app's own Pictures directory, which must be
        // non-null.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            file = new File(directory.getAbsolutePath() + File.separator + "demoapp" + File.separator);
        } else {
            directory = App.Companion.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            Intrinsics.checkNotNull(directory);
            file = new File(directory.getAbsolutePath() + File.separator);
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is prefix, then a millisecond timestamp, then suffix: prefix "IMG_" and suffix
        // ".jpg" give IMG_ followed by yyyyMMdd_HHmmssSSS and .jpg. Only the path is built; no
        // file is created.
        File file2 = new File(file, filePrefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()) + fileSuffix);
        return file2;
    }

    public final File createCacheFile(String filePrefix, String fileSuffix) {
        File cacheDir = App.Companion.getInstance().getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, filePrefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()) + fileSuffix);
    }

    public final void notifyMediaScanner(File file) {
        // The scan broadcast lets the system media index pick up the file; it is skipped when the
        // file is null or absent.
        if (file != null && file.exists()) {
            App.Companion companion = App.Companion;
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            companion.getInstance().sendBroadcast(intent);
        }
    }
}
