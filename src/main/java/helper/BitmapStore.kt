package helper

import android.graphics.Bitmap
import app.common.ImageCaptureHelper
import com.welledor.huanhuan.App

/**
 * Saves a bitmap as a JPEG: to the app's cache by default, to the system gallery when isSystemGallery is true.
 */
object BitmapStore {
    fun saveBitmap(bitmap: Bitmap, isSystemGallery: Boolean = false): String =
        ImageCaptureHelper.saveBitmap(App.instance, bitmap, isSystemGallery)
}
