/*
 * Abstract binding for a profile header card. It exposes a blur view, header and card layouts, a
 * rounded avatar, cover and badge images, a content scroll view and six text views. The
 * constructor stores its thirteen view arguments by position. ProfileHeaderBindingImpl supplies
 * them from mapped slots in a different order, so the field a view lands in depends only on
 * argument position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

import net.center.blurview.ShapeBlurView;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
    public final ShapeBlurView blurView;

    public final RelativeLayout headerLayout;

    public final BLRelativeLayout cardLayout;

    public final RoundImageView avatarImage;

    public final ImageView coverImage;

    public final BLTextView nameText;

    public final ImageView badgeImage;

    public final ScrollView contentScroll;

    public final TextView subtitleText;

    public final BLTextView actionOneText;

    public final BLTextView actionTwoText;

    public final TextView footerText;

    public final TextView summaryText;

    /**
     * The two BLTextView parameters bLTextView2 and bLTextView3 sit next to each other and become
     * actionOneText and actionTwoText. Swapping them at a call site compiles but exchanges the two
     * action views.
     */
    public ProfileHeaderBinding3(Object obj, View view, int i, ShapeBlurView shapeBlurView,
                                 RelativeLayout relativeLayout, BLRelativeLayout bLRelativeLayout,
                                 RoundImageView roundImageView, ImageView imageView, BLTextView bLTextView,
                                 ImageView imageView2, ScrollView scrollView, TextView textView,
                                 BLTextView bLTextView2, BLTextView bLTextView3, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.blurView = shapeBlurView;
        this.headerLayout = relativeLayout;
        this.cardLayout = bLRelativeLayout;
        this.avatarImage = roundImageView;
        this.coverImage = imageView;
        this.nameText = bLTextView;
        this.badgeImage = imageView2;
        this.contentScroll = scrollView;
        this.subtitleText = textView;
        this.actionOneText = bLTextView2;
        this.actionTwoText = bLTextView3;
        this.footerText = textView2;
        this.summaryText = textView3;
    }
}
