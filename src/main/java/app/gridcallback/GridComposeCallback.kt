package app.gridcallback

import android.graphics.Bitmap

/**
 * Told when ImageGridComposer starts and when the grid bitmap is ready (on the main thread).
 */
interface GridComposeCallback {
    fun onStart()

    fun onComposed(bitmap: Bitmap)
}
