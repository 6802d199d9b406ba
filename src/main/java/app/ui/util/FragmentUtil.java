/*
 * Resolves strings for a fragment and adds child fragments tagged by their class name.
 */
package app.ui.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welledor.huanhuan.App;

public final class FragmentUtil {

    public static final FragmentUtil INSTANCE = new FragmentUtil();

    public static String getFragmentString(Fragment receiver, int resId) {
        Context context = receiver.getContext();
        // A detached fragment has no context, so the lookup falls back to the App instance instead
        // of failing.
        if (context == null) {
            context = App.Companion.getInstance();
        }
        String string = context.getString(resId);
        return string;
    }

    public static void addFragment(Fragment receiver, int containerId, Fragment fragment) {
        // The tag is the fragment's canonical class name, so at most one fragment per class is
        // added through here. A fragment that is already added is skipped, as is one whose tag is
        // already present in the child manager.
        if (!fragment.isAdded()
                && receiver.getChildFragmentManager().findFragmentByTag(fragment.getClass().getCanonicalName()) == null
        ) {
            receiver.getChildFragmentManager().beginTransaction()
                    .add(containerId, fragment, fragment.getClass().getCanonicalName())
                    .commit();
        }
    }

    // getFragmentString under the other names the callers use.
    public static String fragmentString(Fragment receiver, int resId) { return getFragmentString(receiver, resId); }
    public static String getString(Fragment receiver, int resId) { return getFragmentString(receiver, resId); }
}
