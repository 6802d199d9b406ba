/*
 * Base binding that stores two TextViews, first and second, as final fields assigned once in the
 * constructor. The ViewDataBinding super call receives the component, root and local field count
 * first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public TwoTextBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , android.widget.TextView first
            , android.widget.TextView second
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
    }

    public final android.widget.TextView first;
    public final android.widget.TextView second;

}
