/*
 * Shows the length of a sibling EditText as "length/max" and keeps it current. The target id comes
 * from a required attribute. On attach, the EditText is looked up in the parent, and a posted
 * updateCountText writes the first count and installs a CountTextWatcher, which the detach
 * removes.
 */
package com.welledor.huanhuan.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView

import com.welledor.huanhuan.R

import androidx.core.content.res.getResourceIdOrThrow

import app.ui.util.TextViewHelper

class TextViewForETCount(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var targetEditText: EditText? = null

    private var countWatcher: TextWatcher? = null

    /**
     * Read once at construction; getResourceIdOrThrow throws if the layout omits the attribute.
     */
    private val targetId: Int = context.obtainStyledAttributes(attrs, R.styleable.J).run {
        getResourceIdOrThrow(R.styleable.J_K).apply { recycle() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the parent's subtree is searched, so the EditText must sit under the same parent.
        targetEditText = (parent as ViewGroup).findViewById(targetId) // Find EditText by id
        targetEditText?.post { updateCountText(this) }
    }

    override fun onDetachedFromWindow() {
        countWatcher?.let { targetEditText?.removeTextChangedListener(it) }
        countWatcher = null
        super.onDetachedFromWindow()
    }

    companion object {
        // 显示“已输入长度/最大长度”，并在输入变化时更新
        private fun updateCountText(view: TextViewForETCount) {
            val maxLength = view.targetEditText?.let { TextViewHelper.getMaxLength(it) }
            // The max is baked into the format string, so 5 characters with a max of 20 show
            // "5/20"; the watcher keeps that max until the next attach.
            view.text = String.format("%d/$maxLength", view.targetEditText?.text?.length)
            // Dropping the previous watcher first stops repeated attaches from stacking listeners.
            view.countWatcher?.let { view.targetEditText?.removeTextChangedListener(it) }
            val watcher = CountTextWatcher(view, maxLength)
            view.countWatcher = watcher
            view.targetEditText?.addTextChangedListener(
                watcher
            )
        }
    }

    class CountTextWatcher(private val count: TextViewForETCount, private val integer: Int?) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            count.text = String.format("%d/$integer", count.targetEditText?.text?.length)
        }

    }
}
