/*
 * Holds one process-wide, weakly referenced Activity so code without a Context can reach it;
 * setActivity replaces the reference and getActivity reads it back, through the static instance or
 * the Companion.
 */
package app.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public static final Companion Companion = new Companion(null);
    public final static ActivityHolder instance = new ActivityHolder();
    /**
     * Weak, so the holder never keeps a finished Activity alive; getActivity returns null before
     * the first setActivity or after the Activity is collected.
     */
    public WeakReference weakActivity;

    public final Activity getActivity() {
        WeakReference weakReference = this.weakActivity;
        return weakReference != null ? (Activity) weakReference.get() : null;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.weakActivity = new WeakReference(activity);
    }

    public static final ActivityHolder getInstance() {
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public final ActivityHolder getInstance() {
            return ActivityHolder.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
