/*
 * Abstract holder for nine views, including a ViewPager2, each stored in a public final field
 * after ViewDataBinding has been initialised; RippleHeaderBinding is the subclass that resolves
 * and supplies them. Three getters return rippleView, backImage and shareImage under other names,
 * so code using a getter or the matching field reaches the same view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusPagerBaseBinding extends ViewDataBinding {
    public final com.welledor.huanhuan.view.StatusBarHeightView statusBarHeight;
    public final com.welledor.huanhuan.view.RippleView rippleView;
    public final android.widget.ImageView backImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.ImageView moreImage;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final com.noober.background.view.BLView divider;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /** The creator guide and the floating creator and welfare buttons, as the explore tab names them. */
    public com.welledor.huanhuan.view.RippleView getGuideViewCreator() { return rippleView; }
    public android.widget.ImageView getIvFloating() { return backImage; }
    public android.widget.ImageView getIvFuli() { return shareImage; }

    public StatusPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welledor.huanhuan.view.StatusBarHeightView statusBarHeight
        , com.welledor.huanhuan.view.RippleView rippleView
        , android.widget.ImageView backImage
        , android.widget.ImageView shareImage
        , android.widget.ImageView moreImage
        , android.widget.RelativeLayout headerLayout
        , android.widget.LinearLayout bottomLayout
        , com.noober.background.view.BLView divider
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The fields are final, so the getters above always return the views given to this
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHeight = statusBarHeight;
        this.rippleView = rippleView;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.moreImage = moreImage;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
