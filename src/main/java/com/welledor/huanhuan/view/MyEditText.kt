/*
 * Keeps the caret pinned to the end of the text and swallows rapid repeat presses, passing all
 * other touches to the normal EditText handling.
 */
package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class MyEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    private var lastClickTime = 0L

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // 光标始终保持在文本末尾
        setSelection(text!!.length)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 距上次按下不足 500ms 的按下事件直接消费掉
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            // Swallowed presses still reset the time: downs at 0, 300 and 700 ms keep only the
            // first, since each gap is under 500.
            if (currentTime - lastClickTime < 500) {
                lastClickTime = currentTime
                return true
            }
            lastClickTime = currentTime
        }
        return super.onTouchEvent(event)
    }
}
