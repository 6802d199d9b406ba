/*
 * Holds final references to three views of one bound layout: a RoundImageView, a BLLinearLayout
 * and a TextView. A concrete subclass finds them and hands them to the constructor once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarInfoBinding extends ViewDataBinding {

    public final com.welledor.huanhuan.view.round.RoundImageView avatarImage;
    public final com.noober.background.view.BLLinearLayout infoLayout;
    public final android.widget.TextView nameText;
    /** The avatar, as the world list names it. */
    public com.welledor.huanhuan.view.round.RoundImageView getIvAvatar() { return avatarImage; }
    /**
     * Hands the binding component, root and field count to ViewDataBinding first, then stores the
     * three views exactly as passed.
     */
    public AvatarInfoBinding(Object bindingComponent, View root, int localFieldCount, 
    com.welledor.huanhuan.view.round.RoundImageView avatarImage, com.noober.background.view.BLLinearLayout infoLayout, 
    android.widget.TextView nameText
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
    }
}
