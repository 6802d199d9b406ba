/*
 * Holds final references to seven views of one layout: two images, a RoundImageView inside a
 * RoundFrameLayout, the TextViews tvInviteCode and tvInviteAward, and a BLView. A subclass finds
 * these views and passes them once through the constructor, which stores them after the
 * ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoGridBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final com.welledor.huanhuan.view.round.RoundImageView ivBg;
    public final com.welledor.huanhuan.view.round.RoundFrameLayout rlRoot;
    public final TextView tvInviteCode;
    public final TextView tvInviteAward;
    public final com.noober.background.view.BLView dividerView;
    /**
     * leftImage/rightImage and tvInviteCode/tvInviteAward are same-typed pairs. Their positions alone
     * decide the wiring.
     */
    public PhotoGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, com.welledor.huanhuan.view.round.RoundImageView ivBg, com.welledor.huanhuan.view.round.RoundFrameLayout rlRoot, TextView tvInviteCode, 
    TextView tvInviteAward, com.noober.background.view.BLView dividerView
    
    ) {
        // The super call hands the component, root and listener count to ViewDataBinding; the
        // fields are assigned only afterwards.
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.ivBg = ivBg;
        this.rlRoot = rlRoot;
        this.tvInviteCode = tvInviteCode;
        this.tvInviteAward = tvInviteAward;
        this.dividerView = dividerView;
    }
}
