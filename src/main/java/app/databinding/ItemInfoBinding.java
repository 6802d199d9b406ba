/*
 * Holds final references to five views of an info item: an icon, two text views, an action text
 * and a WrapLayout for tags. A concrete subclass supplies the views, and this class only stores
 * them after ViewDataBinding is set up.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final WrapLayout tagLayout;

  /**
   * Views are assigned in parameter order, and titleText and subtitleText share a type, so a
   * subclass must pass them in exactly this order.
   */
  public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, BLTextView actionText,
      WrapLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.tagLayout = tagLayout;
  }
}
