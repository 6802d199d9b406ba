/*
 * Holds the four views of a tabbed content layout as final fields that a subclass sets once: a
 * MagicIndicator, an included title binding, a divider view and a ViewPager. The title is a nested
 * binding object, not a plain view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ContentTabBinding extends ViewDataBinding {
  public final MagicIndicator indicator;

  public final ItemInfoBinding2 titleLayout;

  public final View divider;

  public final ViewPager pager;

  public ContentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, ItemInfoBinding2 titleLayout, View divider, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.titleLayout = titleLayout;
    this.divider = divider;
    this.pager = pager;
  }
}
