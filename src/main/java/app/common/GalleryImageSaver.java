/*
 * Saves a bitmap as a quality-100 JPEG into a "huanhuan" folder under DCIM and reports the outcome
 * through callbacks. saveToGallery is the entry point. It returns quietly for a null context,
 * rejects a null bitmap with a toast, then uses media-store insertion (saveToMediaStore) on API 29
 * and up, or a direct file write plus a media-scan broadcast below that. Failure paths in this
 * class show a short toast and call failCallback. Success hands callback.onResult a content Uri or
 * a file Uri.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import callback.ResultCallback;
import callback.VoidCallback;
import com.welledor.huanhuan.R;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.StringResources;
import app.ui.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class GalleryImageSaver {
    public static final GalleryImageSaver INSTANCE = new GalleryImageSaver();

    /**
     * Uses the relative_path column, which exists only from API 29, so saveToGallery calls this
     * only on that branch. On success the callback receives the content Uri of the new row.
     */
    public static void saveToMediaStore(Context context, Bitmap bitmap, String fileName, ResultCallback callback, VoidCallback failCallback) {
        try {
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + "huanhuan");
            values.put("mime_type", "image/jpeg");
            Uri newUri2 = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider refuses the row. That case gets the same toast
            // and failCallback as an exception.
            if (newUri2 != null) {
                OutputStream os = context.getContentResolver().openOutputStream(newUri2);
                if (os != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress throws. The
                        // exception still reaches the outer catch.
                        os.close();
                    }
                }
                callback.onResult(newUri2);
                return;
            }
            ToastUtil.INSTANCE.toastShort(INSTANCE, StringResources.INSTANCE.getContextString(context, R.string.save_image_failed));
            failCallback.invoke();
        } catch (Exception e) {
            ToastUtil.INSTANCE.toastShort(INSTANCE, StringResources.INSTANCE.getContextString(context, R.string.save_image_failed));
            failCallback.invoke();
        }
    }

    public static void saveToGallery(Context context, Bitmap bitmap, ResultCallback callback, VoidCallback failCallback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(failCallback, "failCallback");
        // Neither callback runs here, so a caller waiting on one gets no answer when the context
        // is null.
        if (context == null) {
            return;
        }
        if (bitmap == null) {
            ToastUtil toastUtil = ToastUtil.INSTANCE;
            GalleryImageSaver galleryImageSaver = INSTANCE;
            StringResources stringResources = StringResources.INSTANCE;
            String contextString = stringResources.getContextString(context, R.string.save_image_empty);
            toastUtil.toastShort(galleryImageSaver, contextString);
            failCallback.invoke();
            return;
        }
        // Named by the current millisecond, as IMG_<millis>.jpg, so two saves within the same
        // millisecond produce the same name.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= 29) {
            saveToMediaStore(context, bitmap, fileName, callback, failCallback);
            return;
        }
        // Below API 29 the file goes straight into public DCIM/huanhuan. The trailing separator
        // does not change the directory File resolves to.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "huanhuan" + File.separator);
        if (!path.exists()) {
            // mkdir creates only the last level and its result is ignored. If the folder still is
            // missing, the FileOutputStream below throws FileNotFoundException, an IOException,
            // and the catch reports failure.
            path.mkdir();
        }
        File appDir = new File(path, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil toastUtil2 = ToastUtil.INSTANCE;
            GalleryImageSaver galleryImageSaver2 = INSTANCE;
            StringResources stringResources2 = StringResources.INSTANCE;
            String contextString2 = stringResources2.getContextString(context, R.string.save_image_failed);
            toastUtil2.toastShort(galleryImageSaver2, contextString2);
            failCallback.invoke();
            return;
        }
        if (!appDir.exists()) {
            ToastUtil toastUtil3 = ToastUtil.INSTANCE;
            GalleryImageSaver galleryImageSaver3 = INSTANCE;
            StringResources stringResources3 = StringResources.INSTANCE;
            String contextString3 = stringResources3.getContextString(context, R.string.save_image_not_found);
            toastUtil3.toastShort(galleryImageSaver3, contextString3);
            failCallback.invoke();
            return;
        }
        // Let the media scanner pick up the new file before reporting it.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.parse("file://" + appDir.getAbsolutePath()));
        context.sendBroadcast(intent);
        Uri uri = Uri.parse("file://" + appDir.getAbsolutePath());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        callback.onResult(uri);
    }

    // saveToGallery under the other names the callers use.
    public static void saveBitmap(Context context, Bitmap bitmap, ResultCallback callback, VoidCallback failCallback) { saveToGallery(context, bitmap, callback, failCallback); }
    public static void saveImage(Context context, Bitmap bitmap, ResultCallback callback, VoidCallback failCallback) { saveToGallery(context, bitmap, callback, failCallback); }
}
