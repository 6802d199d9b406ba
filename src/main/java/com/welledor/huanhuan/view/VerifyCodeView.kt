/*
 * Shows a four-slot verification code entry. A single EditText collects the typed text, and a
 * watcher on it copies up to four characters into four digit views and moves a blinking cursor
 * view to the next empty slot. On each text change the watcher stores the text in editContent,
 * reports complete or incomplete to the listener, then redraws the digits and cursors. Both view
 * arrays must be filled in init before the watcher is attached, because the watcher indexes them
 * on every change.
 */
package com.welledor.huanhuan.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.welledor.huanhuan.R

class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Four slots indexed 0 to 3; slot i shows character i of the typed text, or stays blank.
     */
    private val digitViews: Array<TextView>

    /**
     * One cursor per slot; after each change, only the slot at the text length is visible and
     * blinking, and only while that length is under four.
     */
    private val cursorViews: Array<View>
    private val editText: EditText

    init {
        inflate(context, R.layout.c2, this)

        digitViews = arrayOf(
            findViewById(R.id.m6), findViewById(R.id.n6), findViewById(R.id.q6),
            findViewById(R.id.s6)
        )
        cursorViews = arrayOf(
            findViewById(R.id.kb), findViewById(R.id.lb),
            findViewById(R.id.mb), findViewById(R.id.nb)
        )
        val firstCursorView = cursorViews[0]
        // Fades alpha from 0 to 1 over 500 ms and back, repeating forever, so one blink cycle
        // lasts one second; the watcher rebuilds the same settings.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE
        alphaAnimation.duration = 500
        firstCursorView?.startAnimation(alphaAnimation)

        // 获取 EditText
        editText = findViewById(R.id.w)
        // Hides the system caret so the cursor views are the only cursor shown.
        editText.isCursorVisible = false

        setupTextWatcher()
    }

    fun setupTextWatcher() {
        // 为 EditText 设置 TextWatcher
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 无需实现
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 无需实现
            }

            // Example: typing "12" stores "12" and calls onInputIncomplete, then fills slots 0 and
            // 1, blanks slots 2 and 3, and blinks cursor 2. A fifth character still counts as
            // complete but is never displayed.
            override fun afterTextChanged(s: Editable) {
                // 获取输入的文本
                editContent = editText.text.toString()

                // 判断是否输入了4位并调用回调函数
                if (editContent!!.length >= 4) {
                    inputCompleteListener?.onInputComplete()
                } else {
                    inputCompleteListener?.onInputIncomplete()
                }

                // 在文本框中显示输入的字符
                for (i in 0..3) {
                    if (i < editContent!!.length) {
                        digitViews[i].text = editContent!![i].toString()
                    } else {
                        digitViews[i].text = ""
                    }

                    // 停止光标动画
                    cursorViews[i]?.animation?.cancel()
                    cursorViews[i]?.clearAnimation()
                    cursorViews[i]?.visibility = INVISIBLE
                }

                // 更新光标位置
                if (editContent!!.length < 4) {
                    val cursorView = cursorViews[editContent?.length ?: 0]
                    cursorView?.visibility = VISIBLE
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.repeatCount = Animation.INFINITE
                    alphaAnimation.repeatMode = Animation.REVERSE
                    alphaAnimation.duration = 500
                    cursorView?.startAnimation(alphaAnimation)
                }
            }
        })
    }

    /**
     * Stays null until the first text change, so getEditContent returns null before any typing.
     */
    private var editContent: String? = null

    fun getEditText(): EditText {
        return editText
    }

    fun getEditContent(): String? {
        return editContent
    }

    /**
     * 让输入框获取焦点
     */
    fun focusEditText(): EditText {
        editText.requestFocus()
        return editText
    }

    /**
     * 自定义接口，用于处理输入完成的回调
     */
    interface InputCompleteListener {
        fun onInputComplete()
        fun onInputIncomplete()
    }

    private var inputCompleteListener: InputCompleteListener? = null

    fun setInputCompleteListener(listener: InputCompleteListener) {
        inputCompleteListener = listener
    }
}
