/*
 * Forwards each scroll-position change of a NestedScrollView to one optional listener, after the
 * base class has handled it.
 */
package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class ObservableScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    private var scrollListener: ScrollViewListener? = null

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollListener?.onScrolled(this, x, y, oldx, oldy);
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null stops the
     * callbacks.
     */
    fun setScrollViewListener(scrollViewListener: ScrollViewListener?) {
        scrollListener = scrollViewListener
    }

    interface ScrollViewListener {
        fun onScrolled(
            scrollView: ObservableScrollView?, x: Int, y: Int,
            oldx: Int, oldy: Int
        )
    }

}
