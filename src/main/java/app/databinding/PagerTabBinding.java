/*
 * Holds the views of a two-tab pager layout for a data binding: an icon, two BLTextView tabs, two
 * text labels and a ViewPager2. The constructor hands setup to ViewDataBinding and stores each
 * view once; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;

public abstract class PagerTabBinding extends ViewDataBinding {
  public final ImageView icon;

  public final BLTextView firstTab;

  public final BLTextView secondTab;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final ViewPager2 pager;

  public PagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BLTextView firstTab, BLTextView secondTab, TextView firstLabel,
      TextView secondLabel, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.pager = pager;
  }
}
