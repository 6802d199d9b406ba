/*
 * The popup is zero-width and full-height in resize mode, so its visible frame shrinks when the
 * keyboard appears, and each layout pass calls reportHeight(). start() must run once the content
 * view has a window, and release() detaches the listener and dismisses the popup.
 */
package app.chat

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Measures the soft keyboard of a chat screen: an invisible full-height popup resizes with the
 * keyboard, and every change of its visible frame is reported to the listener.
 */
class ChatPresenter(private val activity: Activity?) : PopupWindow(activity) {

    private var listener: ChatFragmentListener? = null
    private val popupView = View(activity)
    /**
     * Starting at -1 makes the first layout report even a height of 0.
     */
    private var lastHeight = -1

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering anything on screen.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener { reportHeight() }
    }

    /** Shows the popup once the activity's content has a window. */
    fun start() {
        val parent = activity?.findViewById<View>(android.R.id.content) ?: return
        // Before the content is attached there is no window token, so the call does nothing and
        // must be repeated later.
        if (!isShowing && parent.windowToken != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun setListener(listener: ChatFragmentListener?) {
        this.listener = listener
    }

    fun release() {
        listener = null
        dismiss()
    }

    private fun reportHeight() {
        val decor = activity?.window?.decorView ?: return
        val frame = Rect()
        popupView.getWindowVisibleDisplayFrame(frame)
        val navigationBar = ViewCompat.getRootWindowInsets(decor)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        // For example, decor 2400, frame bottom 1500 and navigation bar 120 give 780. With no
        // keyboard the result is clamped to 0.
        val keyboardHeight = maxOf(0, decor.height - frame.bottom - navigationBar)
        // Only changes are reported.
        if (keyboardHeight == lastHeight) return
        lastHeight = keyboardHeight
        // This passes the navigation bar inset, not the keyboard height.
        listener?.onKeyboardHeight(navigationBar)
        listener?.onKeyboardVisibilityChanged(keyboardHeight, activity.resources.configuration.orientation)
    }
}
