/*
 * Holds final references to the filter dialog's eight views. They include a material TabLayout and
 * a ViewPager2, which callers can wire up directly, along with buttons and labels. The subclass
 * fills every field once, when the binding is built, and the superclass keeps the root view and
 * the rebind state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (HomeFragment.kt).
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
  public final TextView btnConfirm;
  public final TextView btnCreate;
  public final TextView btnFilter;
  public final ImageView ivSearch;
  public final LinearLayout llOption;
  public final TabLayout tabLayout;
  public final TextView tvFilterLabel;
  public final ViewPager2 viewPager;

  /**
   * The superclass constructor runs before any view is stored. A null argument stays in its final
   * field, so callers must allow for it if the layout has no view with that id.
   */
  public DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      TextView btnCreate,
      TextView btnFilter,
      ImageView ivSearch,
      LinearLayout llOption,
      TabLayout tabLayout,
      TextView tvFilterLabel,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCreate = btnCreate;
    this.btnFilter = btnFilter;
    this.ivSearch = ivSearch;
    this.llOption = llOption;
    this.tabLayout = tabLayout;
    this.tvFilterLabel = tvFilterLabel;
    this.viewPager = viewPager;
  }
}
