package helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.GalleryImageSaver

/**
 * Puts a bitmap in the gallery so it can be shared: onSaved gets its content Uri, onFailed runs when it could not be saved.
 */
object BitmapShare {
    fun shareBitmap(context: Context?, bitmap: Bitmap, onSaved: (Uri) -> Unit, onFailed: () -> Unit) {
        GalleryImageSaver.saveToGallery(context, bitmap, { onSaved(it as Uri) }, { onFailed() })
    }
}
