/*
 * Base binding with the same shape as TitleBarBindingBase, except that the first field is a
 * RoundImageView named avatar. It stores that view, an included ItemInfoBinding2 and two TextViews
 * as final fields, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBindingBase extends ViewDataBinding {
    public TitleTextBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , com.welledor.huanhuan.view.round.RoundImageView avatar
            , ItemInfoBinding2 titleItem
            , android.widget.TextView labelOne
            , android.widget.TextView labelTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleItem = titleItem;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public final com.welledor.huanhuan.view.round.RoundImageView avatar;
    public final ItemInfoBinding2 titleItem;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;

}
