/*
 * Starts screens in three ways. Container launches build an Intent for ContainerActivity with the
 * page name under the extra "fragment" and its arguments under "bundle". Web launches send a URL
 * to WebViewActivity, and plain launches copy a Bundle into any activity class. Fragment-based
 * entries resolve the host activity first and do nothing when the fragment has none. Pair varargs
 * become a Bundle through bundleOf, and the long tail of overloads only renames these few core
 * methods.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welledor.huanhuan.ui.common.ContainerActivity;
import com.welledor.huanhuan.ui.web.WebViewActivity;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class Navigator {

    public static final Navigator INSTANCE = new Navigator();

    // Bits in mask select which arguments fall back to their defaults.
    public static void launchContainerWithDefaults(Navigator navigator, Activity activity, String str, Bundle bundle, Uri uri, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = new Bundle();
        }
        if ((mask & 4) != 0) {
            uri = null;
        }
        navigator.launchContainer(activity, str, bundle, uri);
    }

    /**
     * Only bit 2 is honored here, giving an empty Bundle; there is no URI to default.
     */
    public static void launchContainerFromFragmentWithDefaults(Navigator navigator, Fragment fragment, String str, Bundle bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = new Bundle();
        }
        navigator.launchContainerFromFragment(fragment, str, bundle);
    }

    public static void launchContainer(Activity receiver, String fragment, Bundle bundle, Uri data) {
        Intent intent = new Intent(receiver, ContainerActivity.class);
        intent.putExtra("fragment", fragment);
        intent.putExtra("bundle", bundle);
        // The data URI is attached only when one is given, so otherwise the intent's data stays
        // unset.
        if (data != null) {
            intent.setData(data);
        }
        receiver.startActivity(intent);
    }

    public static void launchContainerWithPairs(Activity receiver, String fragment, Pair... pairs) {
        // Arrays.copyOf hands bundleOf a fresh array of the same pairs, not the varargs array
        // itself.
        launchContainerWithDefaults(INSTANCE, receiver, fragment, androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length)), null, 4, null);
    }

    public static void launchContainerFromFragment(Fragment receiver, String fragment, Bundle bundle) {
        FragmentActivity activity = receiver.getActivity();
        // getActivity is null when the fragment is not attached, and in that case the launch is
        // silently skipped.
        if (activity != null) {
            launchContainerWithDefaults(INSTANCE, activity, fragment, bundle, null, 4, null);
        }
    }

    public static void launchContainerFromFragmentWithPairs(Fragment receiver, String fragment, Pair... pairs) {
        FragmentActivity activity = receiver.getActivity();
        if (activity != null) {
            launchContainerWithDefaults(INSTANCE, activity, fragment, androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length)), null, 4, null);
        }
    }

    public static void launchContainerForResult(Fragment receiver, String fragment, int requestCode, Pair... pairs) {
        FragmentActivity ctx = receiver.getActivity();
        if (ctx == null) {
            return;
        }
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        Intent intent = new Intent(ctx, ContainerActivity.class);
        intent.putExtra("fragment", fragment);
        intent.putExtra("bundle", bundle);
        // Starts the activity through the fragment, not its activity, so the result for
        // requestCode comes back to this fragment. The intent is built here directly and never
        // carries a data URI.
        receiver.startActivityForResult(intent, requestCode);
    }

    public static void openWebUrl(Activity receiver, String url) {
        // A null or empty URL opens nothing.
        if (url == null || url.length() == 0) {
            return;
        }
        // The web page reads its address from the "URL" key; launchActivity copies this bundle's
        // entries into the intent.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(TuplesKt.to("URL", url));
        launchActivity(receiver, WebViewActivity.class, bundle);
    }

    public static void openWebUrlFromFragment(Fragment receiver, String url) {
        FragmentActivity activity = receiver.getActivity();
        if (activity != null) {
            openWebUrl(activity, url);
        }
    }

    public static void launchActivity(Activity receiver, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(receiver, cls);
        // putExtras places the bundle's entries as top-level extras, unlike the container
        // launches, which nest the bundle under "bundle".
        intent.putExtras(bundle);
        receiver.startActivity(intent);
    }

    public static void launchActivityFromFragment(Fragment receiver, Class<?> cls, Pair... pairs) {
        FragmentActivity activity = receiver.getActivity();
        if (activity != null) {
            launchActivity(activity, cls, androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length)));
        }
    }

    // The same launches under the other names the callers use.
    public static void launchContainerDefaults(Navigator navigator, Activity activity, String str, Bundle bundle, Uri uri, int mask, Object obj) { launchContainerWithDefaults(navigator, activity, str, bundle, uri, mask, obj); }
    /**
     * Fragment receivers go through launchContainerFromFragment and Activity receivers through
     * launchContainer. Which overload runs depends on the receiver's static type and the argument
     * list.
     */
    public static void launchContainerFromFragment(Fragment receiver, String fragment) { launchContainerFromFragment(receiver, fragment, new Bundle()); }
    public static void launchContainer(Fragment receiver, String fragment) { launchContainerFromFragment(receiver, fragment, new Bundle()); }
    public static void launchContainer(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    public static void startFragment(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    public static void navigate(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    public static void open(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    public static void go(Fragment receiver, String fragment, Bundle props) { launchContainerFromFragment(receiver, fragment, props); }
    public static void launchContainerWithArgs(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    /**
     * Only this alias replaces a null bundle with an empty one; the others pass bundle through as
     * given.
     */
    public static void openContainerPage(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle != null ? bundle : new Bundle()); }
    public static void startFragmentWith(Fragment receiver, String fragment, Pair... pairs) { launchContainerFromFragmentWithPairs(receiver, fragment, pairs); }
    public static void startFragmentWithPairs(Fragment receiver, String fragment, Pair... pairs) { launchContainerFromFragmentWithPairs(receiver, fragment, pairs); }
    public static void startActivityForResult(Fragment receiver, String fragment, int requestCode, Pair... pairs) { launchContainerForResult(receiver, fragment, requestCode, pairs); }
    public static void openUrl(Fragment receiver, String url) { openWebUrlFromFragment(receiver, url); }
    public static void openWebPage(Fragment receiver, String url) { openWebUrlFromFragment(receiver, url); }
    public static void openWeb(Fragment receiver, String url) { openWebUrlFromFragment(receiver, url); }
    public static void openPage(Fragment receiver, String fragment, Bundle bundle) { launchContainerFromFragment(receiver, fragment, bundle); }
    public static void startForResult(Fragment receiver, String fragment, int requestCode, Pair... pairs) { launchContainerForResult(receiver, fragment, requestCode, pairs); }
    /**
     * Unlike open(Fragment, String, Bundle), this overload takes a request code and starts for a
     * result.
     */
    public static void open(Fragment receiver, String fragment, int requestCode, Pair... pairs) { launchContainerForResult(receiver, fragment, requestCode, pairs); }
    /**
     * The Activity overloads never set a data URI.
     */
    public static void open(Activity receiver, String fragment) { launchContainer(receiver, fragment, new Bundle(), null); }
    public static void open(Activity receiver, String fragment, Bundle bundle) { launchContainer(receiver, fragment, bundle, null); }
    public static void openWeb(Activity receiver, String url) { openWebUrl(receiver, url); }
    public static void startFragment(Activity receiver, String fragment, Bundle bundle) { launchContainer(receiver, fragment, bundle, null); }
}
