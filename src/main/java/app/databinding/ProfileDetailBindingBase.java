/*
 * Holds the view references of a layout with two CircleImageViews, a DrawableTextView and many BL
 * and plain text, image, frame and linear views for a concrete ViewDataBinding subclass. The
 * constructor forwards the component, root view and observed-field count to ViewDataBinding, then
 * stores each argument in the public final field of the same name; nothing here binds data or
 * schedules rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.DrawableTextView;

public abstract class ProfileDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final BLTextView btnChat;
    /**
     * A BLLinearLayout rather than a text or button widget, so only ViewGroup and View methods are
     * available through this field.
     */
    @NonNull
    public final BLLinearLayout btnFollow;
    @NonNull
    public final BLFrameLayout blFrameFirst;
    @NonNull
    public final BLFrameLayout blFrameSecond;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivFollowIcon;
    @NonNull
    public final CircleImageView ivGroupAvatar;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final BLImageView blImageFirst;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final BLLinearLayout blLinearSecond;
    @NonNull
    public final LinearLayout linearFirst;
    @NonNull
    public final TextView tvAtTips;
    @NonNull
    public final BLTextView blTextSecond;
    @NonNull
    public final TextView tvExpand;
    /**
     * The only DrawableTextView here, so its own methods can be called on this field without a
     * cast.
     */
    @NonNull
    public final DrawableTextView tvFollow;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final BLTextView tvToInfo;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final BLTextView blTextFourth;
    @NonNull
    public final TextView tvRemove;
    @NonNull
    public final BLTextView blTextFifth;
    @NonNull
    public final TextView tvMemory;
    @NonNull
    public final TextView textEighth;

    public ProfileDetailBindingBase(Object bindingComponent, View view, int localFieldCount, BLTextView btnChat, BLLinearLayout btnFollow, BLFrameLayout blFrameFirst, BLFrameLayout blFrameSecond, CircleImageView ivAvatar, ImageView ivFollowIcon, CircleImageView ivGroupAvatar, ImageView ivMore, BLImageView blImageFirst, ImageView imageThird, ImageView imageFourth, BLLinearLayout blLinearSecond, LinearLayout linearFirst, TextView tvAtTips, BLTextView blTextSecond, TextView tvExpand, DrawableTextView tvFollow, TextView textThird, TextView textFourth, BLTextView tvToInfo, TextView textFifth, BLTextView blTextFourth, TextView tvRemove, BLTextView blTextFifth, TextView tvMemory, TextView textEighth) {
        // Must come first; the assignments below only copy arguments and read no other field, so
        // their order does not matter.
        super(bindingComponent, view, localFieldCount);
        this.btnChat = btnChat;
        this.btnFollow = btnFollow;
        this.blFrameFirst = blFrameFirst;
        this.blFrameSecond = blFrameSecond;
        this.ivAvatar = ivAvatar;
        this.ivFollowIcon = ivFollowIcon;
        this.ivGroupAvatar = ivGroupAvatar;
        this.ivMore = ivMore;
        this.blImageFirst = blImageFirst;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.blLinearSecond = blLinearSecond;
        this.linearFirst = linearFirst;
        this.tvAtTips = tvAtTips;
        this.blTextSecond = blTextSecond;
        this.tvExpand = tvExpand;
        this.tvFollow = tvFollow;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.tvToInfo = tvToInfo;
        this.textFifth = textFifth;
        this.blTextFourth = blTextFourth;
        this.tvRemove = tvRemove;
        this.blTextFifth = blTextFifth;
        this.tvMemory = tvMemory;
        this.textEighth = textEighth;
    }
}
