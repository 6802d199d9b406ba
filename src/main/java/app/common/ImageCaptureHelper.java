/*
 * Launches the system camera for a photo or a video and saves bitmaps to storage, returning path
 * strings to callers. startCapture picks the capture destination by API level and returns the path
 * where the result will appear. That is a new media-store row on 29 and up, or a FileUtils file
 * exposed through FileProvider or a raw file Uri below that. It starts the camera with request
 * code 5001, so the fragment's onActivityResult must match that code. saveBitmap goes to the media
 * store only on API 29 and up when the system gallery is requested, and otherwise writes a cache
 * file. The $default methods fill in omitted Kotlin default arguments from a bitmask.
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

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCaptureHelper {
    public static final ImageCaptureHelper INSTANCE = new ImageCaptureHelper();

    public static String startCapture$default(ImageCaptureHelper helper, Fragment fragment, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "image/*";
        }
        return helper.startCapture(fragment, str);
    }

    /**
     * Bit 4 marks isSystemGallery as omitted, so it becomes false and saveBitmap writes to the
     * cache.
     */
    public static String saveBitmap$default(ImageCaptureHelper helper, Context context, Bitmap bitmap, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return helper.saveBitmap(context, bitmap, z);
    }

    // Creates a new JPEG entry in the media store, on external storage when it is mounted.
    public static Uri insertImageUri(Context context) {
        Uri[] uris = {null};
        String externalStorageState = Environment.getExternalStorageState();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
        long currentTimeMillis = System.currentTimeMillis();
        String displayName = dateFormat.format(new Date(currentTimeMillis));
        ContentValues values = new ContentValues(3);
        values.put("_display_name", displayName);
        values.put("datetaken", Long.valueOf(currentTimeMillis));
        values.put("mime_type", "image/jpeg");
        // Any state other than "mounted", such as "mounted_ro" or "removed", puts the row on the
        // internal volume.
        if (Intrinsics.areEqual(externalStorageState, "mounted")) {
            uris[0] = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            uris[0] = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }
        // This is null when the provider refuses the insert.
        return uris[0];
    }

    // Creates a new MP4 entry in the media store, on external storage when it is mounted.
    private static Uri insertVideoUri(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentValues values = new ContentValues(3);
        values.put("_display_name", new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date(currentTimeMillis)));
        values.put("datetaken", Long.valueOf(currentTimeMillis));
        values.put("mime_type", "video/mp4");
        Uri base = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(base, values);
    }

    public static String startCapture(Fragment fragment, String type) {
        String str;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context context = fragment.getContext();
        // A fragment with no context returns "" and launches nothing.
        if (context == null) {
            return "";
        }
        boolean isImageCapture = Intrinsics.areEqual(type, "image/*");
        Intent intent = new Intent(isImageCapture ? "android.media.action.IMAGE_CAPTURE" : "android.media.action.VIDEO_CAPTURE");
        Uri uri = null;
        String str2 = "";
        if (Build.VERSION.SDK_INT >= 29) {
            Uri insertImageUri = isImageCapture ? insertImageUri(context) : insertVideoUri(context);
            // Throws NullPointerException when the media-store insert returned null, so the camera
            // is never started in that case.
            Intrinsics.checkNotNull(insertImageUri);
            // If the content Uri cannot be turned into a storage path, the camera still starts but
            // the caller receives "".
            String storagePath = UriPathUtils.INSTANCE.resolveStoragePath(insertImageUri, context);
            if (storagePath != null) {
                str2 = storagePath;
            }
            uri = insertImageUri;
            str = str2;
        } else {
            File file = isImageCapture ? FileUtils.instance.createPictureFile("IMG_", ".jpg") : FileUtils.instance.createPictureFile("VID_", ".mp4");
            str = file.getPath();
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared with that authority, or getUriForFile throws.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which grants the camera app access to
                // the content Uri.
                Intrinsics.checkNotNull(intent.addFlags(1));
            } else {
                uri = Uri.fromFile(file);
            }
        }
        // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full capture to
        // this Uri.
        intent.putExtra("output", uri);
        fragment.startActivityForResult(intent, 5001);
        // The returned path points where the capture will land. The file holds no capture until
        // the camera activity finishes.
        return str;
    }

    // Writes the bitmap into DCIM through the media store; returns "" when saving fails.
    public static String saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        String path = "";
        try {
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + "huanhuan");
            values.put("mime_type", "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream os = context.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    try {
                        // The media-store route uses JPEG quality 90.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                    } finally {
                        os.close();
                    }
                }
                // An image that was saved but whose Uri cannot be resolved to a path still yields
                // "". Any exception above does too, since the catch is empty.
                String storagePath = UriPathUtils.INSTANCE.resolveStoragePath(uri, context);
                if (storagePath != null) {
                    path = storagePath;
                }
            }
        } catch (Exception e) {
        }
        return path;
    }

    public static String saveBitmap(Context context, Bitmap bitmap, boolean isSystemGallery) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()) + ".jpg";
        // API 33 with isSystemGallery true goes to the media store. API 28, or false on any level,
        // writes a new cache file. fileName is used only on the media-store branch.
        return (Build.VERSION.SDK_INT < 29 || !isSystemGallery) ? saveBitmapToFile(bitmap, FileUtils.instance.createCacheFile("IMG_", ".jpg")) : saveBitmapToMediaStore(context, bitmap, fileName);
    }

    /** saveBitmap to the app cache, under the name the avatar upload page uses. */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) { return saveBitmap(context, bitmap, false); }

    public static String saveBitmapToFile(Bitmap bitmapImage, File file) {
        Intrinsics.checkNotNullParameter(bitmapImage, "bitmapImage");
        Intrinsics.checkNotNullParameter(file, "file");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            FileUtils.instance.notifyMediaScanner(new File(file.getPath()));
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            return path;
        } catch (Exception e) {
            // Any failure, including a failed compress, returns "". The finally still closes the
            // stream and ignores errors from close.
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
