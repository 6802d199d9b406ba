// Stand-in for the RoundHelper library (roundhelper.*): clips the view's drawing to a rounded
// rectangle whose corner radii (dp) the setters change; no border.
package roundhelper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundHelperImpl : RoundHelper {
    private var view: View? = null
    private var density = 1f
    // top-left, top-right, bottom-right, bottom-left, in dp
    private val radii = FloatArray(4)
    private val path = Path()
    private val rect = RectF()

    override fun attach(context: Context, attrs: AttributeSet?, view: View) {
        this.view = view
        density = context.resources.displayMetrics.density
    }

    override fun beforeDispatchDraw(canvas: Canvas) = clip(canvas)
    override fun afterDispatchDraw(canvas: Canvas) = canvas.restore()
    override fun beforeDraw(canvas: Canvas) = clip(canvas)
    override fun afterDraw(canvas: Canvas) = canvas.restore()

    private fun clip(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        val r = radii.map { it * density }
        path.addRoundRect(rect, floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]), Path.Direction.CW)
        view?.invalidate()
    }

    private fun set(vararg corners: Int, radiusDp: Float) {
        for (c in corners) radii[c] = radiusDp
        updatePath()
    }

    override fun setRadius(radiusDp: Float) = set(0, 1, 2, 3, radiusDp = radiusDp)
    override fun setRadiusTop(radiusDp: Float) = set(0, 1, radiusDp = radiusDp)
    override fun setRadiusBottom(radiusDp: Float) = set(2, 3, radiusDp = radiusDp)
    override fun setRadiusLeft(radiusDp: Float) = set(0, 3, radiusDp = radiusDp)
    override fun setRadiusRight(radiusDp: Float) = set(1, 2, radiusDp = radiusDp)
    override fun setRadiusTopLeft(radiusDp: Float) = set(0, radiusDp = radiusDp)
    override fun setRadiusTopRight(radiusDp: Float) = set(1, radiusDp = radiusDp)
    override fun setRadiusBottomRight(radiusDp: Float) = set(2, radiusDp = radiusDp)
    override fun setRadiusBottomLeft(radiusDp: Float) = set(3, radiusDp = radiusDp)
}
