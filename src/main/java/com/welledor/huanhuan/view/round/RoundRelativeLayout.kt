package com.welledor.huanhuan.view.round

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

import roundhelper.RoundHelper
import roundhelper.RoundHelperImpl

/**
 * Like RoundFrameLayout, clips itself to rounded corners through a RoundHelper.
 */
class RoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    private val mHelper: RoundHelper = RoundHelperImpl()

    init {
        mHelper.attach(context, attrs, this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        mHelper.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        mHelper.afterDispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        mHelper.beforeDraw(canvas)
        super.draw(canvas)
        mHelper.afterDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHelper.onSizeChanged(w, h)
    }
}
