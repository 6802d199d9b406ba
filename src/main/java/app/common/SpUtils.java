/*
 * Process-wide key-value store over one SharedPreferences file named after the app's package. A
 * lazily built singleton holds the preferences and one editor shared by all writes, and each put
 * commits synchronously before returning. The package name is read from the App instance when the
 * class loads, so App.Companion.getInstance() must already work before SpUtils is first touched.
 * The Default methods fill in defaults selected by mask bits, and the one-argument forms read with
 * false or empty-string defaults.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welledor.huanhuan.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpUtils {
    public static final String packageName;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;
    public static final Companion companion = new Companion(null);
    /**
     * Holds the shared instance; it stays null until the first getInstance call and can be
     * replaced through setInstance.
     */
    public static SpUtils instance = null;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized so concurrent first calls build only one instance, always from the App
         * context.
         */
        public final synchronized SpUtils getInstance() {
            if (SpUtils.instance == null) {
                SpUtils.setInstance(new SpUtils(App.Companion.getInstance(), null));
            }
            SpUtils result = SpUtils.instance;
            Intrinsics.checkNotNull(result);
            return result;
        }
    }

    static {
        packageName = App.Companion.getInstance().getPackageName();
    }

    public SpUtils(Context context) {
        if (context == null) {
            throw new NullPointerException("初始化" + SpUtils.class.getName() + "类时Context实例不能为空");
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName, 0);
        this.prefs = sharedPreferences;
        // One editor is kept for the object's lifetime and reused by every put.
        this.editor = sharedPreferences.edit();
    }

    public SpUtils(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final SpUtils getInstance() {
        return companion.getInstance();
    }

    public static final void setInstance(SpUtils spUtils) {
        instance = spUtils;
    }

    // Applies the default argument selected by the bit mask.
    public static boolean getBooleanDefault(SpUtils spUtils, String key, boolean defaultValue, int mask, Object marker) {
        // Mask bit 2 replaces defaultValue with false; other bits are ignored.
        boolean value = (mask & 2) != 0 ? false : defaultValue;
        return spUtils.getBoolean(key, value);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    // Applies the default argument selected by the bit mask.
    public static String getStringDefault(SpUtils spUtils, String key, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = "";
        }
        return spUtils.getString(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        // Null and empty both come back as "": a missing key with default "x" returns "x", but a
        // stored "" returns "" whatever the default, and a null default for a missing key also
        // yields "".
        if (TextUtils.isEmpty(this.prefs.getString(key, defaultValue))) {
            return "";
        }
        String string = this.prefs.getString(key, defaultValue);
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread; its success flag is dropped.
        this.editor.commit();
    }

    public final void putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public final void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public final void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    // The reads and writes under the shorter forms the callers use.
    public final boolean getBoolean(String key) { return getBoolean(key, false); }
    public final String getString(String key) { return getString(key, ""); }
    public final void put(String key, boolean value) { putBoolean(key, value); }
}
