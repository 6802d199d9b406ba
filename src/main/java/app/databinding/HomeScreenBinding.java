/*
 * Holds ten view references of a home screen layout for a data binding, among them a search input,
 * a TabLayout with a ViewPager2, two LinearLayout panels, a tag scroll view and one nested include
 * binding. The constructor hands the binding setup to ViewDataBinding and then assigns each field
 * once; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.WidthVariableScrollView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  public final AppCompatEditText searchInput;

  public final FrameLayout contentFrame;

  public final WidthVariableScrollView tagScroll;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  /**
   * This field is a nested binding for an included layout, not a view; its views are reached
   * through that binding's own fields.
   */
  public final ItemInfoBinding2 includedChannel;

  public final TabLayout tabs;

  public final DrawableTextView actionButton;

  public final ImageView closeIcon;

  public final ViewPager2 viewPager;

  public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchInput, FrameLayout contentFrame, WidthVariableScrollView tagScroll,
      LinearLayout leftPanel, LinearLayout rightPanel, ItemInfoBinding2 includedChannel,
      TabLayout tabs, DrawableTextView actionButton, ImageView closeIcon, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.contentFrame = contentFrame;
    this.tagScroll = tagScroll;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.includedChannel = includedChannel;
    this.tabs = tabs;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.viewPager = viewPager;
  }
}
