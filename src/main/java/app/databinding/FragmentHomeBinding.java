/*
 * Holds final references to the six views of the home screen that callers use. Each is set once by
 * the constructor from the subclass's lookup, and the subclass decides how rebinding works.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (HomeFragment.kt).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final TextView btnCreate;
  public final TextView btnFilter;
  public final ImageView ivSearch;
  public final TabLayout tabLayout;
  public final TextView tvFilterLabel;
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount goes straight to the base class. The subclass passes 0 because it observes no
   * fields.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate,
      TextView btnFilter,
      ImageView ivSearch,
      TabLayout tabLayout,
      TextView tvFilterLabel,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnFilter = btnFilter;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.tvFilterLabel = tvFilterLabel;
    this.viewPager = viewPager;
  }
}
