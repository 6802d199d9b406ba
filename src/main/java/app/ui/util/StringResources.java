package app.ui.util;

import android.app.Activity;
import android.content.Context;

import com.welledor.huanhuan.App;

public final class StringResources {

    public static final StringResources INSTANCE = new StringResources();

    /**
     * The receiver is ignored. Strings always come from the application context, not the
     * activity's.
     */
    public final String getActivityString(Activity receiver, int resId) {
        String string = App.Companion.getInstance().getString(resId);
        return string;
    }

    public final String getContextString(Context receiver, int resId) {
        String string = App.Companion.getInstance().getString(resId);
        return string;
    }
}
