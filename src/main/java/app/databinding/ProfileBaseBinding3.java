/*
 * Abstract base that stores nine views of a layout: a title, a subtitle, an icon, two rounded text
 * buttons, top and bottom containers, and two plain views. It adds no binding logic; a subclass
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

/**
 * 文字操作按钮基础绑定
 */
public abstract class ProfileBaseBinding3 extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final View spacerView;
    public final RelativeLayout topLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconImage;
    public final View dividerView;
    public final BLTextView secondaryButton;
    public final BLTextView primaryButton;

    /**
     * Arguments are taken by position, in an order unlike the field order. Several pairs share a
     * type: the two buttons, the two texts, and dividerView and spacerView. Swapping either member
     * of a pair still compiles.
     */
    public ProfileBaseBinding3(Object bindingComponent,
        View root,
        int localFieldCount,
        BLTextView primaryButton,
        BLTextView secondaryButton,
        ImageView iconImage,
        LinearLayout bottomLayout,
        RelativeLayout topLayout,
        TextView titleText,
        TextView subtitleText,
        View dividerView,
        View spacerView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
    }
}
