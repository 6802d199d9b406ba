/*
 * Abstract binding that exposes a menu container, one ImageView and six BLTextViews as final
 * fields. The constructor stores its arguments strictly by position, so the caller decides which
 * mapped view becomes which field. For instance, the fifth BLTextView argument lands in tvToCharge
 * and the sixth in tvToFuli.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MenuItemBinding extends ViewDataBinding {
    /**
     * In MenuItemBindingImpl this layout is the root view itself, taken from slot 0.
     */
    public final BLLinearLayout menuLayout;

    public final ImageView ivSwitchModelTips;

    public final BLTextView firstLabel;

    public final BLTextView secondLabel;

    public final BLTextView thirdLabel;

    public final BLTextView fourthLabel;

    public final BLTextView tvToCharge;

    public final BLTextView tvToFuli;

    public MenuItemBinding(Object obj, View view, int i, BLLinearLayout bLLinearLayout, ImageView imageView,
                           BLTextView bLTextView, BLTextView bLTextView2, BLTextView bLTextView3,
                           BLTextView bLTextView4, BLTextView bLTextView5, BLTextView bLTextView6) {
        super(obj, view, i);
        this.menuLayout = bLLinearLayout;
        this.ivSwitchModelTips = imageView;
        this.firstLabel = bLTextView;
        this.secondLabel = bLTextView2;
        this.thirdLabel = bLTextView3;
        this.fourthLabel = bLTextView4;
        this.tvToCharge = bLTextView5;
        this.tvToFuli = bLTextView6;
    }
}
