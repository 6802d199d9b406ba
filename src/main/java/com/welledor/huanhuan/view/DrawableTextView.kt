package com.welledor.huanhuan.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose start/end drawable stays next to the text: when the text is centered horizontally,
 * the drawable and the text are centered together instead of the drawable sitting at the edge.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawablesRelative
        val start = drawables[0]
        val end = drawables[2]
        val centered = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
        if (!centered || (start == null && end == null) || lineCount > 1) {
            super.onDraw(canvas)
            return
        }
        val textWidth = paint.measureText(text.toString())
        val drawablesWidth = (start?.let { it.intrinsicWidth + compoundDrawablePadding } ?: 0) +
            (end?.let { it.intrinsicWidth + compoundDrawablePadding } ?: 0)
        val available = width - paddingLeft - paddingRight
        // The text is already centered between the drawables; move the drawables in next to it.
        val shift = ((available - textWidth - drawablesWidth) / 2f).toInt().coerceAtLeast(0)
        start?.let { it.setBounds(shift, 0, shift + it.intrinsicWidth, it.intrinsicHeight) }
        end?.let { it.setBounds(-shift, 0, it.intrinsicWidth - shift, it.intrinsicHeight) }
        super.onDraw(canvas)
    }
}
