/*
 * Stores final references to the seven views of a search result item, among them a RoundImageView
 * avatar, an icon, two text views and a DrawableTextView, for a concrete subclass to supply. The
 * class performs no binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BLRelativeLayout contentLayout;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DrawableTextView actionText;

  /**
   * rootLayout and contentLayout have different types, RelativeLayout and BLRelativeLayout, but
   * titleText and subtitleText share one type, so only their order keeps those two apart.
   */
  public ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, BLRelativeLayout contentLayout, RoundImageView avatar,
      ImageView icon, TextView titleText, TextView subtitleText, DrawableTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
