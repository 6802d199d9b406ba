/*
 * Abstract base binding that keeps final references to an icon, a title, a subtitle and an action
 * button supplied by a subclass constructor. The constructor takes the action button before the
 * subtitle, unlike the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class FourViewBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final BLTextView actionButton;

  public FourViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, BLTextView actionButton, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
  }
}
