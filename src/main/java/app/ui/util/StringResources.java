/*
 * Looks up string resources by id, with every lookup going through
 * App.Companion.getInstance().getString.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;

import com.welledor.huanhuan.App;

public final class StringResources {

    public static final StringResources INSTANCE = new StringResources();

    public static String getActivityString(Activity receiver, int resId) {
        // Unlike FragmentUtil.getFragmentString, which prefers the fragment's own context, the
        // activity given here plays no part in the lookup.
        String string = App.Companion.getInstance().getString(resId);
        return string;
    }

    public static String getContextString(Context receiver, int resId) {
        // Same lookup as getActivityString, for any Context.
        String string = App.Companion.getInstance().getString(resId);
        return string;
    }

    // The same lookup under the other names the callers use (also named ResourceStrings, ResUtil,
    // ResourceUtil and StringUtil). The receiver is ignored here too.
    public static String getString(Object receiver, int resId) { return App.Companion.getInstance().getString(resId); }
    public static String get(Object receiver, int resId) { return getString(receiver, resId); }
    public static String string(Object receiver, int resId) { return getString(receiver, resId); }
    public static String getFragmentString(Object receiver, int resId) { return getString(receiver, resId); }
    /**
     * Passing null as the receiver does no harm because getString never reads it.
     */
    public static String getFragmentString(int resId) { return getString(null, resId); }
    public static String stringText(Object receiver, int resId) { return getString(receiver, resId); }
}
