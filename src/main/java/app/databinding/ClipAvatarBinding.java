/*
 * Holds a submit button, an image clipping layout and a nested title binding as final fields, set
 * once by the subclass constructor in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClipAvatarBinding extends ViewDataBinding {
    public final com.noober.background.view.BLTextView submitButton;
    public final com.welledor.huanhuan.view.clip.ClipImageLayout clipImageLayout;
    /**
     * A nested binding rather than a view. This class makes no setContainedBinding call for it.
     */
    public final app.databinding.ItemInfoBinding2 titleBinding;

    public ClipAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLTextView submitButton
        , com.welledor.huanhuan.view.clip.ClipImageLayout clipImageLayout
        , app.databinding.ItemInfoBinding2 titleBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.clipImageLayout = clipImageLayout;
        this.titleBinding = titleBinding;
    }

}
