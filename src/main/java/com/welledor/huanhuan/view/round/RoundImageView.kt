/*
 * Makes an AppCompatImageView hand its drawing and size changes to a RoundHelperImpl it creates
 * during construction. Each draw pass runs the helper's before hook, then the normal image view
 * drawing, then the after hook, so the helper can act on the canvas on either side. The radius
 * setters pass their values straight to the helper. Unlike the layout variants, this class is
 * final.
 */
package com.welledor.huanhuan.view.round

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import roundhelper.RoundHelper
import roundhelper.RoundHelperImpl

class RoundImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    /**
     * Created and attached in init, so it is available from the first callback onward.
     */
    lateinit var mHelper: RoundHelper

    init {
        initHelper(context, attrs)
    }

    /**
     * Hands the helper the XML attributes and this view, letting layout-declared settings apply.
     */
    private fun initHelper(context: Context, attrs: AttributeSet?) {
        mHelper = RoundHelperImpl()
        mHelper.attach(context, attrs, this)
    }

    /**
     * A plain View still has dispatchDraw called from draw, so these hooks run even though an
     * image view has no children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        mHelper.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        mHelper.afterDispatchDraw(canvas)
    }

    /**
     * The outer hooks enclose the full draw pass, including the inner dispatchDraw hooks.
     */
    override fun draw(canvas: Canvas) {
        mHelper.beforeDraw(canvas)
        super.draw(canvas)
        mHelper.afterDraw(canvas)
    }

    /**
     * Forwards only the new width and height after the superclass has updated its own size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHelper.onSizeChanged(w, h)
    }

    /**
     * Forwarded to the helper without conversion or validation.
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
