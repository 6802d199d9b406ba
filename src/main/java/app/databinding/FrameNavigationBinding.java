/*
 * Keeps a bottom-tab navigation view and two frame containers as final fields, set once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameNavigationBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameBottom;
    public final android.widget.FrameLayout frameTop;
    public final me.majiajie.pagerbottomtabstrip.PageNavigationView navigationView;

    /**
     * Parameters arrive as bottom frame, navigation view, top frame, which differs from the field
     * order. Callers must follow the parameter order.
     */
    public FrameNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameBottom
        , me.majiajie.pagerbottomtabstrip.PageNavigationView navigationView
        , android.widget.FrameLayout frameTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBottom = frameBottom;
        this.frameTop = frameTop;
        this.navigationView = navigationView;
    }

}
