/*
 * Abstract base binding that stores nine view references a concrete subclass passes in after
 * locating them; it holds no binding state or logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final BLLinearLayout container;

  public final TextView extraView;

  public final TextView countView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView footerView;

  public final BLTextView actionView;

  public final TextView badgeView;

  /**
   * Subclasses must pass views in exactly this order, because order alone decides which field each
   * one lands in. For example, ListItemBinding2 passes its slot 3 as icon, slot 2 as container and
   * slot 1 as badgeView.
   */
  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icon,
                                 BLLinearLayout container,
                                 TextView extraView,
                                 TextView countView,
                                 TextView subtitleView,
                                 TextView titleView,
                                 TextView footerView,
                                 BLTextView actionView,
                                 TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.extraView = extraView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.actionView = actionView;
    this.badgeView = badgeView;
  }
}
