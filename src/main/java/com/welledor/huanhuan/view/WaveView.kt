package com.welledor.huanhuan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The intimacy gauge of the AI user page: a wave filled from the bottom, one tenth of the height
 * per level (0 empty, 10 and more full).
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var level = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66904ABA }
    private val path = Path()

    fun setLevel(level: Int) {
        this.level = level.coerceIn(0, 10)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = height - height * level / 10f
        val amplitude = if (level in 1..9) height / 20f else 0f
        path.reset()
        path.moveTo(0f, top)
        path.quadTo(width / 4f, top - amplitude, width / 2f, top)
        path.quadTo(width * 3 / 4f, top + amplitude, width.toFloat(), top)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
