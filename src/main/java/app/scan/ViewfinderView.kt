package app.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview. Style 0 dims all but a centred square frame and sweeps a line
 * inside it; style 1 sweeps the line over the whole view. Once result points are shown, the line
 * stops and each point is marked by a dot in a ring.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1FB3E2")
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1FB3E2") }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    private var viewfinderStyle = 0
    private var laserY = -1
    private var resultPoints: List<Point> = emptyList()
    private val frame = Rect()

    fun setViewfinderStyle(style: Int) {
        viewfinderStyle = style
        invalidate()
    }

    fun showResultPoints(points: List<Point>) {
        resultPoints = points
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (viewfinderStyle == 0) {
            val size = (minOf(width, height) * 0.7f).toInt()
            frame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
            canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
            canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
            canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
            canvas.drawRect(frame, framePaint)
        } else {
            frame.set(0, 0, width, height)
        }
        if (resultPoints.isNotEmpty()) {
            val radius = 10 * resources.displayMetrics.density
            for (point in resultPoints) {
                canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), radius, pointPaint)
                canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), radius * 1.6f, ringPaint)
            }
            return
        }
        if (frame.height() <= 0) {
            return
        }
        // The line moves down 1% of the area each frame and starts over at the top.
        laserY = if (laserY < frame.top || laserY >= frame.bottom) frame.top else laserY + maxOf(1, frame.height() / 100)
        canvas.drawLine(frame.left.toFloat(), laserY.toFloat(), frame.right.toFloat(), laserY.toFloat(), laserPaint)
        postInvalidateDelayed(16)
    }
}
