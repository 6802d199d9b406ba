/*
 * Holds the views of a blurred image card so callers can reach them as fields. A subclass finds
 * the views in an inflated layout and passes them in, and the constructor keeps each one in a
 * public final field. It has no binding logic of its own: dirty tracking and rebinding are left to
 * the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.CropImageView;
import com.welledor.huanhuan.view.round.RoundRelativeLayout;

public abstract class BlurCardBaseBinding extends ViewDataBinding {

    public final net.center.blurview.ShapeBlurView blurView;

    public final android.widget.ImageView bgImage;

    public final CropImageView cropView;

    /** The name the AI detail page's picture strip uses for the picture. */
    public CropImageView getIvPic() { return cropView; }

    public final RoundRelativeLayout roundRoot;

    public final com.noober.background.view.BLView overlay;

    /**
     * The localFieldCount is handed straight to ViewDataBinding as the number of observable fields
     * it tracks. The view arguments must come in the declared order, because the subclass casts
     * array slots into exactly these positions.
     */
    public BlurCardBaseBinding(Object bindingComponent, View view, int localFieldCount,
                               net.center.blurview.ShapeBlurView blurView, android.widget.ImageView bgImage,
                               CropImageView cropView, RoundRelativeLayout roundRoot,
                               com.noober.background.view.BLView overlay) {
        super(bindingComponent, view, localFieldCount);

        this.blurView = blurView;

        this.bgImage = bgImage;

        this.cropView = cropView;

        this.roundRoot = roundRoot;

        this.overlay = overlay;

    }
}
