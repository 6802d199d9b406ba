/*
 * Three fading-edge strengths are fixed at zero, so when fading edges are enabled only the top
 * edge keeps RecyclerView's default fade.
 */
package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

// 关闭左、右、下边缘的渐隐效果
class RecycleViewCustomer(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun getLeftFadingEdgeStrength() = 0.0f

    override fun getRightFadingEdgeStrength() = 0.0f

    override fun getBottomFadingEdgeStrength() = 0.0f
}
