/*
 * Base binding holding an ImageView, a RoundImageView and a RoundFrameLayout as final fields, each
 * assigned once from the constructor arguments. The component, root and local field count are
 * forwarded unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundFrameBindingBase extends ViewDataBinding {
    public RoundFrameBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , android.widget.ImageView image
            , com.welledor.huanhuan.view.round.RoundImageView ivGroupBg
            , com.welledor.huanhuan.view.round.RoundFrameLayout rlRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivGroupBg = ivGroupBg;
        this.rlRoot = rlRoot;
    }

    public final android.widget.ImageView image;
    public final com.welledor.huanhuan.view.round.RoundImageView ivGroupBg;
    public final com.welledor.huanhuan.view.round.RoundFrameLayout rlRoot;

}
