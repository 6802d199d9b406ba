/*
 * Converts dp to whole pixels with the system display density; the other methods only forward to
 * dpToPx(float).
 */
package app.ui.util;

import android.content.res.Resources;

public final class DimenUtil {

    public static final DimenUtil INSTANCE = new DimenUtil();

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, giving 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(float dp) { return dpToPx(dp); }

    public static int dp(float dp) { return dpToPx(dp); }

    public static int dpToPx(int dp) { return dpToPx((float) dp); }
}
