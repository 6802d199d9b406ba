/*
 * Exposes six views of a tabbed screen as public final fields: a status-bar spacer, two icons, a
 * TabLayout, a button and a ViewPager2. A subclass finds the views and passes them to the
 * constructor, which stores them unchanged. Two accessors return the same icon fields under other
 * names, so code using either name reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.StatusBarHeightView;

public abstract class MainTabsBaseBinding extends ViewDataBinding {
  public final StatusBarHeightView statusBarSpace;

  public final ImageView backIcon;

  public final ImageView shareIcon;

  public final TabLayout tabLayout;

  public final BLTextView actionButton;

  public final ViewPager2 viewPager;
  /** The address book and add icons, as the messages tab names them. */
  public ImageView getIvAddressBook() { return backIcon; }
  /**
   * Returns the shareIcon field itself; no lookup or copy takes place.
   */
  public ImageView getIvAdd() { return shareIcon; }

  /**
   * Parameters are positional; shareIcon and backIcon share a type, so swapping them compiles and
   * silently exchanges the views.
   */
  public MainTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarHeightView statusBarSpace, ImageView backIcon, ImageView shareIcon,
      TabLayout tabLayout, BLTextView actionButton, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarSpace = statusBarSpace;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.tabLayout = tabLayout;
    this.actionButton = actionButton;
    this.viewPager = viewPager;
  }
}
