/*
 * Detects the soft keyboard by comparing a view's bottom with the visible window frame, and pads
 * the activity's root layout so content stays above the keyboard. watchKeyboard seeds the shared
 * fields keyboardHeight and lastNavHeight. After that, on every global layout,
 * adjustPaddingForKeyboard re-pads only when the measured height changes.
 */
package app.common

import app.common.ScreenUtils as ScreenMetrics
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import kotlin.math.abs

object KeyboardUtils {

    var keyboardHeight = 0
    var lastNavHeight = 0

    /**
     * Returns 0 while the gap fits within the navigation bar, and records that gap in
     * lastNavHeight. A larger gap returns the gap minus the last recorded one: a navigation gap of
     * 126 followed by a keyboard gap of 900 returns 774.
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val visibleRect = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleRect)
        val heightDiff = abs(decorView.bottom - visibleRect.bottom)
        val realHeight = ScreenMetrics.getNavigationBarHeight(activity)
        if (heightDiff <= realHeight) {
            lastNavHeight = heightDiff
            return 0
        }
        return heightDiff - lastNavHeight
    }

    /**
     * Returns the raw gap, or 0 if it is no more than the status bar plus navigation bar (72 + 126
     * = 198, so a gap of 150 gives 0); with no content view it returns the cached keyboardHeight.
     */
    fun getKeyboardHeight(activity: Activity): Int {
        val contentView = activity.findViewById<View>(android.R.id.content)
            ?: return keyboardHeight
        val visibleRect = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleRect)
        val heightDiff = abs(contentView.bottom - visibleRect.bottom)
        val realHeight = ScreenMetrics.getStatusBarHeight() +
            ScreenMetrics.getNavigationBarHeight(activity)
        val navHeight = if (heightDiff <= realHeight) 0 else heightDiff
        return navHeight
    }

    fun adjustPaddingForKeyboard(activity: Activity, view: View, bottomPadding: Int) {
        // This local shadows the field; the comparison below checks it against the last stored
        // height.
        val keyboardHeight = getKeyboardHeight(activity)
        // Only re-pad when the detected keyboard height has changed
        if (KeyboardUtils.keyboardHeight != keyboardHeight) {
            val navHeight = getNavigationBarHeight(activity)
            val paddingBottom = navHeight + bottomPadding
            view.setPadding(
                view.paddingLeft, view.paddingTop,
                view.paddingRight, paddingBottom
            )
            KeyboardUtils.keyboardHeight = keyboardHeight
        }
    }

    fun watchKeyboard(activity: Activity) {
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
        val rootView = contentView.getChildAt(0)
        // Captured once, so each re-pad adds to the layout's original bottom padding instead of
        // stacking up.
        val bottomPadding = rootView.paddingBottom
        // Seeding keyboardHeight keeps the first layout from re-padding, and the next call records
        // lastNavHeight for later subtraction.
        keyboardHeight = getKeyboardHeight(activity)
        getNavigationBarHeight(activity)
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustPaddingForKeyboard(activity, rootView, bottomPadding)
        }
    }

    fun hideKeyboard(editText: EditText?) {
        if (editText == null || !editText.isFocused) {
            return
        }
        val imm = editText.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)

    }

    fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    fun showSoftInput(editText: EditText) = showKeyboard(editText)
}
