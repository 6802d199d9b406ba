/*
 * Makes a FrameLayout hand its drawing and size changes to a RoundHelperImpl it creates during
 * construction. Each draw pass is wrapped: the helper's before hook runs, then the normal
 * FrameLayout drawing, then the after hook, both for the whole view and for the children's pass.
 * Every radius setter forwards its value unchanged to the helper.
 */
package com.welledor.huanhuan.view.round

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import roundhelper.RoundHelper
import roundhelper.RoundHelperImpl

open class RoundFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Assigned in init, so it is set before any drawing or size callback reaches this class.
     */
    lateinit var mHelper: RoundHelper

    init {
        initHelper(context, attrs)
    }

    /**
     * The helper gets this view along with the XML attributes, so settings declared in layout XML
     * reach it at construction.
     */
    private fun initHelper(context: Context, attrs: AttributeSet?) {
        mHelper = RoundHelperImpl()
        mHelper.attach(context, attrs, this)
    }

    /**
     * Wraps only the children's drawing; the helper's hooks run on the same canvas immediately
     * before and after super.
     */
    override fun dispatchDraw(canvas: Canvas) {
        mHelper.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        mHelper.afterDispatchDraw(canvas)
    }

    /**
     * Wraps the whole view pass, which includes the background and the dispatchDraw call above.
     */
    override fun draw(canvas: Canvas) {
        mHelper.beforeDraw(canvas)
        super.draw(canvas)
        mHelper.afterDraw(canvas)
    }

    /**
     * The helper receives only the new size; the old size is not passed on.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHelper.onSizeChanged(w, h)
    }

    /**
     * Passed to the helper as given, without converting from dp.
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
