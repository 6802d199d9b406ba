/*
 * Makes a LinearLayout hand its drawing and size changes to a RoundHelper, wrapping each draw pass
 * with the helper's before and after hooks. Unlike the other round views, it never creates the
 * helper itself: the caller must assign mHelper. Until that happens, every draw, size change or
 * radius setter throws, because reading an unassigned lateinit property fails.
 */
package com.welledor.huanhuan.view.round

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import roundhelper.RoundHelper

open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Must be assigned before the view is first sized or drawn; no default is provided here.
     */
    lateinit var mHelper: RoundHelper

    /**
     * The hooks run directly before and after the children are drawn, on the same canvas.
     */
    override fun dispatchDraw(canvas: Canvas) {
        mHelper.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        mHelper.afterDispatchDraw(canvas)
    }

    /**
     * Encloses the whole draw pass, which also includes the dispatchDraw hooks above.
     */
    override fun draw(canvas: Canvas) {
        mHelper.beforeDraw(canvas)
        super.draw(canvas)
        mHelper.afterDraw(canvas)
    }

    /**
     * The helper is told the new size only after the LinearLayout has recorded it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHelper.onSizeChanged(w, h)
    }

    /**
     * Forwards the value unchanged; the helper must already be assigned.
     */
    fun setRadius(radiusDp: Float) {
        mHelper.setRadius(radiusDp)
    }

    fun setRadiusBottom(radiusDp: Float) {
        mHelper.setRadiusBottom(radiusDp)
    }

    fun setRadiusBottomLeft(radiusDp: Float) {
        mHelper.setRadiusBottomLeft(radiusDp)
    }

    fun setRadiusBottomRight(radiusDp: Float) {
        mHelper.setRadiusBottomRight(radiusDp)
    }

    fun setRadiusLeft(radiusDp: Float) {
        mHelper.setRadiusLeft(radiusDp)
    }

    fun setRadiusRight(radiusDp: Float) {
        mHelper.setRadiusRight(radiusDp)
    }


    fun setRadiusTop(radiusDp: Float) {
        mHelper.setRadiusTop(radiusDp)
    }

    fun setRadiusTopLeft(radiusDp: Float) {
        mHelper.setRadiusTopLeft(radiusDp)
    }

    fun setRadiusTopRight(radiusDp: Float) {
        mHelper.setRadiusTopRight(radiusDp)
    }
}
