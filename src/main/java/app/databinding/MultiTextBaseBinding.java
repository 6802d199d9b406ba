/*
 * Abstract base binding that stores seven view references (an icon, a container and five text
 * views) given by a subclass constructor. It has the same fields as ImageTextBaseBinding without
 * the action and badge views, and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class MultiTextBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final BLLinearLayout container;

  public final TextView extraView;

  public final TextView countView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView footerView;

  public MultiTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BLLinearLayout container, TextView extraView, TextView countView,
      TextView subtitleView, TextView titleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.extraView = extraView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.footerView = footerView;
  }
}
