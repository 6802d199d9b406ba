/*
 * Each call to with() gives a new builder that holds its own radius and scale. into() does all its
 * work at once on the calling thread: it captures the view, shrinks it, blurs it and sets the
 * foreground. A view tag marks each view that into() has blurred, so that reset() only clears a
 * foreground this class set.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.welledor.huanhuan.R

/**
 * Blurs what a view shows: into(view) draws the view, shrinks the picture by scale, box-blurs it
 * with radius and lays it over the view as its foreground; reset(view) takes it away.
 */
class ImageBlur private constructor(private val context: Context?) {

    private var radius = 10
    private var scale = 1

    fun radius(radius: Int) = apply { this.radius = radius }

    /**
     * Scale is kept at 1 or more, so the divisions in into() never divide by zero; for example,
     * scale(0) becomes 1.
     */
    fun scale(scale: Int) = apply { this.scale = maxOf(1, scale) }

    fun into(view: View) {
        // A view with no size yet, or a missing context, is left untouched and gets no tag.
        if (view.width == 0 || view.height == 0 || context == null) return
        val whole = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(whole))
        val small = Bitmap.createScaledBitmap(whole, maxOf(1, view.width / scale), maxOf(1, view.height / scale), true)
        // The radius is divided by scale because the blur runs on the shrunk bitmap, and it is
        // kept at 1 or more; for example, radius 10 with scale 4 gives 2.
        view.foreground = BitmapDrawable(context.resources, boxBlur(small, maxOf(1, radius / scale)))
        view.setTag(R.id.image_blur_applied, true)
    }

    private fun boxBlur(bitmap: Bitmap, r: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Pixels are read row by row with a stride of w, so pixel (x, y) sits at index y * w + x.
        var pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        // One horizontal then one vertical pass of a moving average.
        for (horizontal in listOf(true, false)) {
            val out = IntArray(w * h)
            for (y in 0 until h) for (x in 0 until w) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (k in -r..r) {
                    val px = if (horizontal) x + k else x
                    val py = if (horizontal) y else y + k
                    // Neighbours that fall outside the bitmap are skipped, and n counts only the
                    // pixels summed. Near the edges fewer pixels are averaged; n is at least 1
                    // because k = 0 is always in range.
                    if (px !in 0 until w || py !in 0 until h) continue
                    val c = pixels[py * w + px]
                    a += c ushr 24; rr += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
                }
                // Each channel, alpha included, is averaged on its own. For example, with r = 1
                // the pixel at x = 0 averages two pixels.
                out[y * w + x] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            // The vertical pass reads the result of the horizontal pass.
            pixels = out
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun with(context: Context?) = ImageBlur(context)

        fun reset(view: View) {
            // A foreground set by other code stays in place; only the tag is cleared.
            if (view.getTag(R.id.image_blur_applied) == true) view.foreground = null
            view.setTag(R.id.image_blur_applied, null)
        }
    }
}
