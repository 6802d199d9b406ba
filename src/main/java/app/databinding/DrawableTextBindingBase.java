/*
 * Base binding that stores a BLLinearLayout and a DrawableTextView as final fields, each set once
 * by the constructor. The component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBindingBase extends ViewDataBinding {
    public DrawableTextBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , com.noober.background.view.BLLinearLayout container
            , com.welledor.huanhuan.view.DrawableTextView drawableText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.drawableText = drawableText;
    }

    public final com.noober.background.view.BLLinearLayout container;
    public final com.welledor.huanhuan.view.DrawableTextView drawableText;

}
