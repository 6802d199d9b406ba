// Stand-in for me.majiajie.pagerbottomtabstrip.PageNavigationView (pager-bottom-tab-strip by majiajie), which
// Maven Central does not serve. The app's code only declares it in bindings and calls none of its members, so it
// is a plain FrameLayout holding whatever its layout puts in it.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
