/*
 * Abstract base binding for a page with an avatar, a badge icon, two containers, a two-button
 * radio group, an included ItemInfoBinding2, several text views, an action button and a wrapping
 * tag layout. It only stores the thirteen references a subclass passes in, in constructor-argument
 * order, and adds no binding logic.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class TagPageBaseBinding extends ViewDataBinding {
  public final RoundImageView avatar;

  public final ImageView badgeIcon;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final BLRadioButton radioFirst;

  public final BLRadioButton radioSecond;

  public final BLRadioGroup radioGroup;

  /**
   * This field holds a nested binding rather than a view, so its setters and rebinds go through
   * that binding's own dirty flags.
   */
  public final ItemInfoBinding2 itemInfo;

  public final TextView titleView;

  public final BLTextView actionButton;

  public final TextView countView;

  public final TextView hintView;

  public final WrapLayout tagLayout;

  /**
   * Subclasses must pass arguments in exactly this order; the two radio buttons and the three text
   * views share types, so swapping them would not be caught by a cast.
   */
  public TagPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, ImageView badgeIcon, LinearLayout leftContainer,
      LinearLayout rightContainer, BLRadioButton radioFirst, BLRadioButton radioSecond,
      BLRadioGroup radioGroup, ItemInfoBinding2 itemInfo, TextView titleView,
      BLTextView actionButton, TextView countView, TextView hintView, WrapLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badgeIcon = badgeIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.itemInfo = itemInfo;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.countView = countView;
    this.hintView = hintView;
    this.tagLayout = tagLayout;
  }
}
