/*
 * Holds final references to the 17 views of one layout for a subclass that fills them from a
 * mapped view array. The views include an AppBarLayout, a BannerViewPager, a LottieAnimationView,
 * a TabLayout and a ViewPager2. It only stores the views: it does not attach tabLayout to
 * contentPager and does not start loadingAnimation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLRelativeLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BannerHeaderBaseBinding extends ViewDataBinding {
  
  public final AppBarLayout appBar;
  
  public final BannerViewPager bannerPager;
  
  public final LottieAnimationView loadingAnimation;
  
  public final ImageView backImage;
  
  public final ImageView shareImage;
  
  public final BLRelativeLayout topLayout;
  
  public final BLRelativeLayout middleLayout;
  
  public final BLRelativeLayout bottomLayout;
  
  public final LinearLayout tabContainer;
  
  public final TabLayout tabLayout;
  
  public final AppCompatTextView titleText;
  
  public final AppCompatTextView subtitleText;
  
  public final AppCompatTextView countText;
  
  public final TextView nameText;
  
  public final TextView statusText;
  
  public final TextView timeText;
  
  public final ViewPager2 contentPager;
  
  /**
   * Forwards the first three arguments to ViewDataBinding and assigns each remaining view to the
   * field in the same position. A subclass must pass them in exactly this order, because several
   * parameters share a type: three BLRelativeLayouts, three AppCompatTextViews and three
   * TextViews. Swapping two of the same type still compiles but wires the wrong views.
   */
  public BannerHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerViewPager bannerPager, LottieAnimationView loadingAnimation,
      ImageView backImage, ImageView shareImage, BLRelativeLayout topLayout,
      BLRelativeLayout middleLayout, BLRelativeLayout bottomLayout, LinearLayout tabContainer,
      TabLayout tabLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView countText, TextView nameText, TextView statusText, TextView timeText,
      ViewPager2 contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerPager = bannerPager;
    this.loadingAnimation = loadingAnimation;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.contentPager = contentPager;
  }
}
