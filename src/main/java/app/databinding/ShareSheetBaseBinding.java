/*
 * Holds a share sheet's views, including two nested bindings for included layouts next to plain
 * views. The constructor only stores what it is given in public final fields. ShareSheetBinding
 * supplies them and forwards invalidation, execution and pending checks to the two nested
 * bindings, so their state is tied to the sheet's.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;

public abstract class ShareSheetBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameRoot;

    public final CircleImageView ivAvatar;

    public final android.widget.ImageView coverImage;

    public final com.noober.background.view.BLLinearLayout actionBar;

    public final android.widget.LinearLayout contentBox;

    public final android.widget.LinearLayout footerBox;

    /**
     * This is a binding, not a view: its own views are reached through its fields. Updates to it
     * run when the enclosing binding executes.
     */
    public final PhotoGridBinding shareAiImg;

    /**
     * The second nested binding, typed by the base class of the included layout's binding.
     */
    public final RoundFrameBindingBase shareGroupImg;

    public final android.widget.TextView titleText;

    public final android.widget.TextView tvFuliCenter;

    /**
     * One of six share icons. Which id feeds each icon is set by the subclass's casts; for
     * example, share_icon_two fills iconTwo and share_icon_six fills iconSix.
     */
    public final android.widget.ImageView iconOne;

    public final android.widget.ImageView iconTwo;

    public final android.widget.ImageView iconThree;

    public final android.widget.ImageView iconFour;

    public final android.widget.ImageView iconFive;

    public final android.widget.ImageView iconSix;

    public final android.widget.TextView footerText;

    /**
     * The parameter order must match the subclass's casts. Several parameters share a type, so a
     * misordered call still compiles.
     */
    public ShareSheetBaseBinding(Object bindingComponent, View view, int localFieldCount, android.widget.FrameLayout frameRoot,
                                 CircleImageView ivAvatar, android.widget.ImageView coverImage,
                                 com.noober.background.view.BLLinearLayout actionBar, android.widget.LinearLayout contentBox,
                                 android.widget.LinearLayout footerBox, PhotoGridBinding shareAiImg, RoundFrameBindingBase shareGroupImg,
                                 android.widget.TextView titleText, android.widget.TextView tvFuliCenter, android.widget.ImageView iconOne,
                                 android.widget.ImageView iconTwo, android.widget.ImageView iconThree, android.widget.ImageView iconFour,
                                 android.widget.ImageView iconFive, android.widget.ImageView iconSix, android.widget.TextView footerText) {
        super(bindingComponent, view, localFieldCount);

        this.frameRoot = frameRoot;

        this.ivAvatar = ivAvatar;

        this.coverImage = coverImage;

        this.actionBar = actionBar;

        this.contentBox = contentBox;

        this.footerBox = footerBox;

        this.shareAiImg = shareAiImg;

        this.shareGroupImg = shareGroupImg;

        this.titleText = titleText;

        this.tvFuliCenter = tvFuliCenter;

        this.iconOne = iconOne;

        this.iconTwo = iconTwo;

        this.iconThree = iconThree;

        this.iconFour = iconFour;

        this.iconFive = iconFive;

        this.iconSix = iconSix;

        this.footerText = footerText;

    }
}
