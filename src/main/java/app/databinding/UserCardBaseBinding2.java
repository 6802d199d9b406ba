/*
 * Holds final references to 13 views of one layout, assigned once in the constructor. They include
 * a FrameLayout container, a RoundImageView, four ImageViews, a BLLinearLayout and two BLTextView
 * buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class UserCardBaseBinding2 extends ViewDataBinding {
  
  public final FrameLayout container;
  
  public final ImageView coverImage;
  
  public final RoundImageView avatarImage;
  
  public final TextView titleText;
  
  public final ImageView iconOne;
  
  public final ImageView iconTwo;
  
  public final ImageView iconThree;
  
  public final BLLinearLayout infoLayout;
  
  public final LinearLayout actionLayout;
  
  public final TextView countText;
  
  public final BLTextView primaryButton;
  
  public final BLTextView secondaryButton;
  
  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  public final View dividerView;
  
  /**
   * coverImage and the three icon fields are all ImageViews, and primaryButton and secondaryButton
   * are both BLTextViews. A subclass that swaps arguments of the same type still compiles but
   * wires the wrong views, so this parameter order must be kept.
   */
  public UserCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView coverImage, RoundImageView avatarImage, TextView titleText,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, BLLinearLayout infoLayout,
      LinearLayout actionLayout, TextView countText, BLTextView primaryButton,
      BLTextView secondaryButton, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.countText = countText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
  }
}
