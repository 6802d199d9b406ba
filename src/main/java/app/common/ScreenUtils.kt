/*
 * Except for getNavigationBarHeight, every method reads Resources.getSystem(), the whole-display
 * system metrics, not a given context's configuration. The bar heights come from platform
 * dimension resources and are 0 when the resource is absent.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * Screen metrics: width and height of the display, status and navigation bar heights, dp to px.
 * Also called ScreenUtil and ScreenMetrics in the code.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getWidth(): Int = getScreenWidth()

    /**
     * Adding 0.5 rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5,
     * which is 28.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    /**
     * The context is ignored; the result matches the no-argument version.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = getStatusBarHeight()

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, which gives a height of 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun systemDimen(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
