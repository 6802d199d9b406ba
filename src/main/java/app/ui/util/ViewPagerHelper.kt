/*
 * Raises the drag distance ViewPager2 needs before it starts paging. It reaches the pager's
 * internal RecyclerView by reflection and multiplies its touch slop.
 */
package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerHelper {

    fun ViewPager2.scaleTouchSlop(factor: Int = 7) {
        try {
            ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
                isAccessible = true
            }.get(this).also { recyclerView ->
                if (recyclerView is RecyclerView) {
                    RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
                        isAccessible = true
                    }.let { touchSlopField ->
                        val touchSlop = touchSlopField.get(recyclerView)
                        if (touchSlop is Int) {
                            // For example, a slop of 8 px becomes 56 px with the default factor.
                            // Each call multiplies again, so two calls give 392 px. Overscroll is
                            // turned off only when scaling succeeds, and reflection failures leave
                            // the pager unchanged.
                            touchSlopField.set(recyclerView, touchSlop * factor)
                            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // scaleTouchSlop as a plain call, under the names the callers use.
    @JvmName("scaleTouchSlopOf")
    fun scaleTouchSlop(viewPager: ViewPager2, factor: Int = 7) = viewPager.scaleTouchSlop(factor)
    fun setup(viewPager: ViewPager2, factor: Int = 7) = viewPager.scaleTouchSlop(factor)
    fun configure(viewPager: ViewPager2, factor: Int = 7) = viewPager.scaleTouchSlop(factor)
    fun reduceDragSensitivity(viewPager: ViewPager2, factor: Int = 7) = viewPager.scaleTouchSlop(factor)
    /**
     * Changes only the touch slop and the overscroll mode; the pager's offscreen page limit stays
     * untouched.
     */
    fun setOffscreenPageLimit(viewPager: ViewPager2, factor: Int = 7) = viewPager.scaleTouchSlop(factor)
}
