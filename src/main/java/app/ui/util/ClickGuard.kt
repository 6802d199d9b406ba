/*
 * Throttles click handlers through one shared pair of fields, the hash of the last clicked view
 * and the time of its last accepted click, which every guarded view in the process reads and
 * writes. avoidFastClick installs the listener and can first send logged-out users to the
 * agreement screen, while isRapidClick is a polling check over the same fields, so mixing the two
 * affects both. The object also holds RecyclerView bottom checks and an AppBarLayout offset reset.
 * Every other click method forwards to avoidFastClick.
 */
package app.ui.util

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.welledor.huanhuan.App
import app.common.OneClickLogin

object ClickGuard {

    /**
     * Minimum gap between two accepted clicks on the same view; a gap must be strictly greater
     * than this to pass.
     */
    val CLICK_INTERVAL_MS = 500L

    /**
     * Zero means no view has been recorded yet; isRapidClick relies on this.
     */
    var lastClickViewHash = 0
    /**
     * Updated only when a click is accepted by avoidFastClick, but on every call of isRapidClick.
     */
    var lastClickTime = 0L

    /**
     * A click on a different view from the last one always runs at once. A repeat on the same view
     * runs only after more than 500 ms, and a dropped click does not move the timestamp: with taps
     * at 1000, 1400 and 1501 ms, the first and last run.
     */
    fun View.avoidFastClick(requireLogin: Boolean = false, clickAction: () -> Unit) {
        setOnClickListener {
            // The login gate comes before throttling, so a blocked click leaves the shared hash
            // and time unchanged.
            if (requireLogin && !App.getInstance().isLoggedIn()) {
                App.getInstance().getTopActivity()?.let {
                    OneClickLogin.openAgreement(it)
                }
                return@setOnClickListener
            }
            if (this.hashCode() != lastClickViewHash) {
                lastClickViewHash = this.hashCode()
                lastClickTime = System.currentTimeMillis()
                clickAction()
            } else if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = System.currentTimeMillis()
                clickAction()
            }
        }
    }

    /**
     * The time is stored before the test, so steady taps every 300 ms keep returning true.
     * Example: taps at 1000, 1300 and 1900 ms on one view give false (new view), true (300) and
     * false (600); a gap of 0 also gives false.
     */
    fun View.isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeInterval = currentTime - lastClickTime
        lastClickTime = currentTime
        if (lastClickViewHash != 0 && lastClickViewHash == this.hashCode()) { // 连续点击同一个View
            if (timeInterval in 1..(CLICK_INTERVAL_MS - 1)) {
                return true
            }
        } else {
            lastClickViewHash = this.hashCode()
        }
        return false
    }

    fun RecyclerView.isScrolledToEnd(): Boolean {
        // Example: range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is true.
        // Content shorter than the view is always at the end.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()
    }

    fun RecyclerView.isLastItemVisible(): Boolean {
        // Requires a LinearLayoutManager or a subclass of it; any other layout manager, or none,
        // makes this cast throw.
        val layoutManager = layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val state = scrollState
        // Needs at least one attached child, the adapter's last position visible and no scroll in
        // progress. With 20 items and position 19 visible while idle, this gives true; an empty
        // list gives false.
        return visibleItemCount > 0 && lastVisibleItemPosition == (totalItemCount - 1) && state == RecyclerView.SCROLL_STATE_IDLE
    }

    /**
     * Acts only when the bar sits in a CoordinatorLayout with an AppBarLayout.Behavior, and snaps
     * it fully open without animating.
     */
    fun AppBarLayout.resetAppBarOffset() {
        val lp = layoutParams
        if (lp is CoordinatorLayout.LayoutParams) {
            val behavior = lp.behavior
            if (behavior != null && behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
        }
    }

    // avoidFastClick under the other names the callers use, as extensions and as plain calls.
    fun View.bindClick(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.clickGuard(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.clickWithGuard(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.clickWithThrottle(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.onClick(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.setGuardedClick(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    fun View.setOnClickThrottleListener(requireLogin: Boolean = false, clickAction: () -> Unit) = avoidFastClick(requireLogin, clickAction)
    /**
     * JvmName keeps this from clashing with the extension of the same name, which compiles to the
     * same JVM signature.
     */
    @JvmName("bindClickOf") fun bindClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun setClickListener(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun guardClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun setOnGuardedClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun onSafeClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun bindDebounced(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun setOnSingleClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    @JvmName("onClickOf") fun onClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun setOnRapidClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun guardedAction(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun clicks(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun setupClick(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun clickDelay(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    fun click(view: View, requireLogin: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(requireLogin, clickAction)
    /**
     * The flag is passed on as requireLogin, so true makes the click require login.
     */
    fun setOnClick(view: View, enableShakeCheck: Boolean = false, clickAction: () -> Unit) = view.avoidFastClick(enableShakeCheck, clickAction)
    fun isAtBottom(recyclerView: RecyclerView) = recyclerView.isScrolledToEnd()
    /**
     * Uses the last-item-visible test, so it needs a LinearLayoutManager and returns false while
     * the list is still scrolling.
     */
    fun isNearBottom(recyclerView: RecyclerView) = recyclerView.isLastItemVisible()
}
