/*
 * Exposes a layout's menu ImageView, TabLayout and topBar to callers. topBar is the layout root,
 * and the constructor stores each reference after passing the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (FindActivity.kt).
 */
public abstract class FindTabsBinding extends ViewDataBinding {
  public final ImageView menu;
  public final TabLayout tabs;
  public final LinearLayout topBar;

  public FindTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menu,
      TabLayout tabs,
      LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.tabs = tabs;
    this.topBar = topBar;
  }
}
