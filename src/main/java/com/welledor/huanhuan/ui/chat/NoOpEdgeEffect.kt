/*
 * An edge effect that never draws, so an overscrolled view shows no glow.
 */
package com.welledor.huanhuan.ui.chat

import android.content.Context
import android.graphics.Canvas
import android.widget.EdgeEffect

/**
 * 自定义EdgeEffect类，用于禁用边缘效果。
 * 通过继承EdgeEffect类并重写draw方法，不再绘制默认的边缘效果。
 */
class NoOpEdgeEffect(context: Context) : EdgeEffect(context) {
    /**
     * false reports that no animation is left to run.
     */
    override fun draw(canvas: Canvas): Boolean {
        // 不绘制任何边缘效果
        return false
    }
}
