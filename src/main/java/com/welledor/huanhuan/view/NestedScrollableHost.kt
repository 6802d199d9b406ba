package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate child of this host layout.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    /**
     * Only the first child is checked for scrollability, so the scrollable view must be added
     * first.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up through any number of ancestors to the nearest ViewPager2; null when there
            // is none, and then touches are left alone.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 是否可以在方向上滚动
     */
    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The delta is finger movement, so its sign is flipped to get the scroll direction. A
        // finger moving right or down (positive) asks whether the child can scroll back toward its
        // start (-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouch(e: MotionEvent) {
        // 获取当前的 ViewPager2
        val pager = parentViewPager ?: return
        // 获取ViewPager2 的滑动方向
        val orientation = pager.orientation
        // 如果子 view 在两个方向上都无法滑动,跳过逻辑
        if (!canScrollInDirection(orientation, -1f) &&
            !canScrollInDirection(orientation, 1f)
        ) {
            // A child that cannot scroll either way never blocks the pager, not even on the down
            // event.
            return
        }
        // 按下时禁止 parent 拦截事件
        if (e.action == MotionEvent.ACTION_DOWN) {
            startX = e.x
            startY = e.y
            // Interception is blocked from the first touch so the pager cannot take the gesture
            // before its direction is known. The request is passed up the parent chain to the
            // pager.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - startX
            val dy = e.y - startY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // 按方向缩放位移后再与 slop 比较
            val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f
            // Below the slop nothing changes, so the block set on the down event stays in place.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // 手势方向与 ViewPager2 垂直
                if (isHorizontal == (scaledDy > scaledDx)) {
                    // 允许父项拦截触摸事件
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 方向相同时
                    if (canScrollInDirection(orientation, if (isHorizontal) dx else dy)) {
                        // 孩子可以滚动，禁止父项干扰
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 父类可以滚动，不要禁止父群干扰
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Runs on every event passed toward the child. The host only observes it, and the return
        // value is left to LinearLayout.
        handleTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
