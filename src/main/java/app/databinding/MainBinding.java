package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.view.StatusBarHeightView;

import net.center.blurview.ShapeBlurView;

/**
 * Abstract holder for the main screen: 47 views plus two nested bindings, toolbar and topBar.
 * Every field is final and assigned once in the constructor.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final StatusBarHeightView statusBarTop;

  /**
   * statusBarTop and statusBarBottom have the same type, so only the argument order tells them
   * apart.
   */
  @NonNull
  public final StatusBarHeightView statusBarBottom;

  @NonNull
  public final ShapeBlurView blurView;

  /**
   * toolbar is a nested binding, not a view. Its own views are reached through it.
   */
  @NonNull
  public final MineStatsBaseBinding toolbar;

  /**
   * topBar is likewise a nested binding rather than a view.
   */
  @NonNull
  public final HeaderBarBinding topBar;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final BLFrameLayout searchContainer;

  @NonNull
  public final BLFrameLayout contentFrame;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BLFrameLayout footerFrame;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final BLLinearLayout bottomBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final BLLinearLayout tabPanel;

  @NonNull
  public final BLLinearLayout actionPanel;

  @NonNull
  public final BLLinearLayout footerPanel;

  @NonNull
  public final BLLinearLayout sidePanel;

  @NonNull
  public final LinearLayout scrollPanel;

  @NonNull
  public final LinearLayout listPanel;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * emptyLayout and errorLayout are both RelativeLayout, so nothing but position separates them.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final BLLinearLayout tabBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLTextView actionOne;

  @NonNull
  public final BLTextView actionTwo;

  @NonNull
  public final BLTextView actionThree;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final BLTextView chipOne;

  @NonNull
  public final BLTextView chipTwo;

  @NonNull
  public final BLTextView chipThree;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final BLView overlayView;

  /**
   * Arguments are assigned strictly in the order given. Many share a type: nine ImageViews, six
   * BLLinearLayout panels and bars, four plain LinearLayouts, three BLFrameLayouts, three actions
   * and three chips. A subclass that passes two of these swapped compiles and runs, but the field
   * then names a different view than its name says. Match the order by name, not by type.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarHeightView statusBarTop, StatusBarHeightView statusBarBottom, ShapeBlurView blurView,
      MineStatsBaseBinding toolbar, HeaderBarBinding topBar, AppCompatEditText searchInput,
      BLFrameLayout searchContainer, BLFrameLayout contentFrame, FrameLayout fragmentContainer,
      BLFrameLayout footerFrame, ImageView backIcon, ImageView closeIcon, ImageView moreIcon,
      ImageView shareIcon, ImageView menuIcon, ImageView filterIcon, ImageView sortIcon,
      ImageView helpIcon, ImageView emptyIcon, LinearLayout headerLayout,
      BLLinearLayout bottomBar, DrawerLayout drawerLayout, LinearLayout leftPanel,
      BLLinearLayout tabPanel, BLLinearLayout actionPanel, BLLinearLayout footerPanel,
      BLLinearLayout sidePanel, LinearLayout scrollPanel, LinearLayout listPanel,
      LinearProgressIndicator progressBar, RelativeLayout emptyLayout,
      RelativeLayout errorLayout, BLLinearLayout tabBar, TabLayout tabLayout, TextView titleText,
      BLTextView actionOne, BLTextView actionTwo, BLTextView actionThree, TextView subtitleText,
      TextView countText, TextView badgeText, BLTextView chipOne, BLTextView chipTwo,
      BLTextView chipThree, TextView hintText, View divider, ViewPager2 viewPager,
      RelativeLayout overlayLayout, BLView overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarTop = statusBarTop;
    this.statusBarBottom = statusBarBottom;
    this.blurView = blurView;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
    this.footerFrame = footerFrame;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.menuIcon = menuIcon;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.helpIcon = helpIcon;
    this.emptyIcon = emptyIcon;
    this.headerLayout = headerLayout;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.leftPanel = leftPanel;
    this.tabPanel = tabPanel;
    this.actionPanel = actionPanel;
    this.footerPanel = footerPanel;
    this.sidePanel = sidePanel;
    this.scrollPanel = scrollPanel;
    this.listPanel = listPanel;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.badgeText = badgeText;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.hintText = hintText;
    this.divider = divider;
    this.viewPager = viewPager;
    this.overlayLayout = overlayLayout;
    this.overlayView = overlayView;
  }
}
