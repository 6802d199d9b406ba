/*
 * Rounds a WebView's visible corners by erasing, after normal drawing, every pixel outside a
 * rounded rectangle the size of the view. The size comes from onSizeChanged and the radius from
 * setRadius; a radius of 0 skips the erase entirely. The rectangle is offset by the scroll
 * position so it follows the visible area rather than the top of the page.
 */
package com.welledor.huanhuan.view.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView

class RoundWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    /**
     * Kept in sync with the view size by onSizeChanged; stays 0 until the first layout.
     */
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Corner radius in px; 0 turns the rounding off.
     */
    private var radius = 0

    /**
     * CLEAR mode turns every pixel the paint covers transparent, whatever color it has; a new
     * Paint is built on each call.
     */
    fun createPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips building a path on every frame when no rounding is wanted.
        if (radius == 0) {
            return
        }
        val path = Path()

        // clear everything outside the rounded rect of the visible area
        path.fillType = Path.FillType.INVERSE_WINDING
        // While drawing content, the canvas is translated by the scroll offset, so the visible
        // area begins at (scrollX, scrollY) rather than at 0, 0.
        val rect = RectF(
            scrollX.toFloat(),
            scrollY.toFloat(),
            (scrollX + viewWidth).toFloat(),
            (scrollY + viewHeight).toFloat()
        )
        // With the inverse fill type set above, the filled region is everything outside this
        // rounded rectangle, so only the corners and the area beyond the view are cleared.
        path.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        canvas.drawPath(path, createPaint())
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        viewWidth = newWidth
        viewHeight = newHeight
    }

    /**
     * Only stores the value; it takes effect on the next onDraw.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }
}
