/*
 * Base binding holding three views as final fields: a RoundImageView, a RoundRelativeLayout and a
 * BLView. Each field is set once from the constructor arguments, while the component, root and
 * local field count go to ViewDataBinding. A subclass decides which array slot feeds each field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundCardBindingBase extends ViewDataBinding {
    public RoundCardBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , com.welledor.huanhuan.view.round.RoundImageView avatar
            , com.welledor.huanhuan.view.round.RoundRelativeLayout frameLayout
            , com.noober.background.view.BLView shadowView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.frameLayout = frameLayout;
        this.shadowView = shadowView;
    }

    public final com.welledor.huanhuan.view.round.RoundImageView avatar;
    public final com.welledor.huanhuan.view.round.RoundRelativeLayout frameLayout;
    public final com.noober.background.view.BLView shadowView;

}
