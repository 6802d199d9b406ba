// Stand-in for com.noober.background.BackgroundLibrary (BackgroundLibrary by noober), which Maven Central does
// not serve. The BL* views of this stand-in read their bl_* attributes themselves, so inject has nothing to hook.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
