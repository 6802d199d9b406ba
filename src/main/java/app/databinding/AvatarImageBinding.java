/*
 * Holds three views of a layout as final fields for subclasses that inflate it. The constructor
 * only stores what the subclass passes, so the order of its arguments decides which view lands in
 * which field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarImageBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTips;
    public final com.welledor.huanhuan.view.round.RoundImageView roundImageView;
    public final com.noober.background.view.BLTextView titleText;

    public AvatarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTips
        , com.welledor.huanhuan.view.round.RoundImageView roundImageView
        , com.noober.background.view.BLTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTips = ivTips;
        this.roundImageView = roundImageView;
        this.titleText = titleText;
    }

}
