/*
 * Base binding holding an ImageView, an included ItemInfoBinding2 and two TextViews as final
 * fields, each assigned once from the constructor arguments. The component, root and local field
 * count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBindingBase extends ViewDataBinding {
    public TitleBarBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , android.widget.ImageView icon
            , ItemInfoBinding2 titleItem
            , android.widget.TextView labelOne
            , android.widget.TextView labelTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleItem = titleItem;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public final android.widget.ImageView icon;
    public final ItemInfoBinding2 titleItem;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;

}
