/*
 * Abstract binding for a profile detail screen. It exposes 32 views as final fields: images, blur
 * views, scroll containers, rows, text views, dividers and a wrap layout. It also exposes one
 * nested ItemInfoBinding2. Values arrive only through the constructor, which copies each argument
 * into the field at the same position. Because every field is final, nothing is reassigned later,
 * and this class has no logic of its own.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.ObservableScrollView;
import com.welledor.huanhuan.view.WidthVariableScrollView;

import net.center.blurview.ShapeBlurView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final ShapeBlurView shadowBlurView;

    public final FrameLayout frameContainer;

    public final BLFrameLayout blurFrame;

    public final HorizontalScrollView horizontalScroll;

    public final WidthVariableScrollView wrapScroll;

    public final CircleImageView primaryAvatar;

    public final CircleImageView secondaryAvatar;

    public final ImageView badgeOne;

    public final ImageView badgeTwo;

    public final ImageView badgeThree;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final ObservableScrollView observableScroll;

    /**
     * Unlike its neighbours, this field is a binding rather than a view. It wraps an included
     * layout, so the views inside it are reached through this binding instead of directly.
     */
    public final ItemInfoBinding2 titleLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final BLTextView badgeText;

    public final TextView nameText;

    public final TextView idText;

    public final TextView tagText;

    public final DrawableTextView drawableTag;

    public final TextView infoOne;

    public final TextView infoTwo;

    public final TextView infoThree;

    public final TextView infoFour;

    public final View dividerOne;

    public final View dividerTwo;

    public final BLView overlayView;

    public final View dividerThree;

    public final WrapLayout tagLayout;

    /**
     * Assignment is purely positional, and several neighbouring parameters share a type. A caller
     * that swaps two of them still compiles but wires the wrong view. For example, exchanging
     * textView7 and textView8 would put the second info text in infoOne. The ImageViews imageView2
     * to imageView4 and the Views view2, view3 and view4 carry the same risk.
     */
    public ProfileDetailBinding(Object obj, View view, int i, ImageView imageView,
                                ShapeBlurView shapeBlurView, FrameLayout frameLayout, BLFrameLayout bLFrameLayout,
                                HorizontalScrollView horizontalScrollView, WidthVariableScrollView widthVariableScrollView,
                                CircleImageView circleImageView, CircleImageView circleImageView2, ImageView imageView2,
                                ImageView imageView3, ImageView imageView4, LinearLayout linearLayout,
                                LinearLayout linearLayout2, LinearLayout linearLayout3,
                                ObservableScrollView observableScrollView, ItemInfoBinding2 itemInfoBinding2,
                                TextView textView, TextView textView2, TextView textView3, BLTextView bLTextView,
                                TextView textView4, TextView textView5, TextView textView6, DrawableTextView drawableTextView,
                                TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2,
                                View view3, BLView bLView, View view4, WrapLayout wrapLayout) {
        // super receives the binding component, root view and local field count before any field
        // is set. The fields are final, so each one must be assigned exactly once in this
        // constructor.
        super(obj, view, i);
        this.avatarImage = imageView;
        this.shadowBlurView = shapeBlurView;
        this.frameContainer = frameLayout;
        this.blurFrame = bLFrameLayout;
        this.horizontalScroll = horizontalScrollView;
        this.wrapScroll = widthVariableScrollView;
        this.primaryAvatar = circleImageView;
        this.secondaryAvatar = circleImageView2;
        this.badgeOne = imageView2;
        this.badgeTwo = imageView3;
        this.badgeThree = imageView4;
        this.rowOne = linearLayout;
        this.rowTwo = linearLayout2;
        this.rowThree = linearLayout3;
        this.observableScroll = observableScrollView;
        this.titleLayout = itemInfoBinding2;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.badgeText = bLTextView;
        this.nameText = textView4;
        this.idText = textView5;
        this.tagText = textView6;
        this.drawableTag = drawableTextView;
        this.infoOne = textView7;
        this.infoTwo = textView8;
        this.infoThree = textView9;
        this.infoFour = textView10;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.overlayView = bLView;
        this.dividerThree = view4;
        this.tagLayout = wrapLayout;
    }
}
