/*
 * Holds the views of a drawer layout for its callers: the DrawerLayout root, the header and tabs
 * as bindings of their own layouts, and the ViewPager2. The constructor only stores each reference
 * it is handed, after passing the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views its callers use (FindActivity.kt).
 */
public abstract class FindBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;
  public final FindHeaderBinding header;
  public final FindTabsBinding tabs;
  public final ViewPager2 viewPager;

  public FindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      FindHeaderBinding header,
      FindTabsBinding tabs,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
}
