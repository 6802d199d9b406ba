package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * View holder for a photo cell: two images, a rounded photo inside a frame, two text lines and a
 * divider.
 */
public abstract class PhotoGridBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final com.welledor.huanhuan.view.round.RoundImageView photoImage;
    public final com.welledor.huanhuan.view.round.RoundFrameLayout photoFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final com.noober.background.view.BLView dividerView;
    /**
     * leftImage/rightImage and titleText/subtitleText are same-typed pairs. Their positions alone
     * decide the wiring.
     */
    public PhotoGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, com.welledor.huanhuan.view.round.RoundImageView photoImage, com.welledor.huanhuan.view.round.RoundFrameLayout photoFrame, TextView titleText, 
    TextView subtitleText, com.noober.background.view.BLView dividerView
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.photoImage = photoImage;
        this.photoFrame = photoFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
}
