package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * An unread badge that can be dragged away: released farther than three times its size from where it
 * sat, it hides and runs the dismiss action; released nearer, it springs back.
 */
class DragIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var onDismissAction: ((DragIndicatorView) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f

    fun setOnDismissAction(action: (DragIndicatorView) -> Unit) {
        onDismissAction = action
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                translationY = event.rawY - downY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val far = Math.hypot(translationX.toDouble(), translationY.toDouble()) > 3 * maxOf(width, height)
                translationX = 0f
                translationY = 0f
                if (far && event.actionMasked == MotionEvent.ACTION_UP) {
                    visibility = GONE
                    onDismissAction?.invoke(this)
                }
            }
        }
        return true
    }
}
