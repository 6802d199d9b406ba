/*
 * Horizontal scroller whose width is capped at 70% of the screen width when its parent passes an
 * upper bound.
 */
package com.welledor.huanhuan.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.HorizontalScrollView

class WidthVariableScrollView(
    private val activityContext: Context,
    attributeSet: AttributeSet?
) : HorizontalScrollView(activityContext, attributeSet) {

    private var maxWidth: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val aw = View.MeasureSpec.getSize(widthMeasureSpec)

        val dm = DisplayMetrics()
        (activityContext as Activity).windowManager.defaultDisplay.getMetrics(dm)
        // Integer math, so a 1080 px wide screen gives 7 * 1080 / 10 = 756. The context must be an
        // Activity, or the cast above throws.
        maxWidth = 7 * dm.widthPixels / 10 // 设置为默认屏幕宽度的70%

        var w = widthMeasureSpec
        when (widthMode) {
            MeasureSpec.UNSPECIFIED -> {}
            // Only an AT_MOST bound above the cap is lowered, so AT_MOST 1000 becomes AT_MOST 756.
            // EXACTLY and UNSPECIFIED specs pass through unchanged.
            MeasureSpec.AT_MOST -> {
                if (aw > maxWidth) {
                    w = MeasureSpec.makeMeasureSpec(maxWidth, widthMode)
                }
            }
            else -> {}
        }
        super.onMeasure(w, heightMeasureSpec)
    }
}
