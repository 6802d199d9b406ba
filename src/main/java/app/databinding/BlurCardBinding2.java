/*
 * Exposes the seven views of a card layout built around a ShapeBlurView as final typed fields. A
 * concrete subclass finds them and passes them in through the constructor's fixed parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.center.blurview.ShapeBlurView;

public abstract class BlurCardBinding2 extends ViewDataBinding {

    public final ShapeBlurView blurView;
    public final com.noober.background.view.BLRelativeLayout containerLayout;
    public final com.welledor.huanhuan.view.round.RoundImageView ivAlbum;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    /**
     * iconImage and badgeImage are both ImageView, so only their argument position tells them
     * apart; passing them swapped still compiles and wires each field to the other view.
     */
    public BlurCardBinding2(Object bindingComponent, View root, int localFieldCount, ShapeBlurView blurView, com.noober.background.view.BLRelativeLayout containerLayout, com.welledor.huanhuan.view.round.RoundImageView ivAlbum, ImageView iconImage, ImageView badgeImage, 
    RelativeLayout rootLayout, TextView titleText
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.containerLayout = containerLayout;
        this.ivAlbum = ivAlbum;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
