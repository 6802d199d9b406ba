/*
 * Exposes the one ViewPager2 of a layout, storing it after passing the binding component, root and
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views its callers use (FindFragment.kt).
 */
public abstract class FragmentFindBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
