/*
 * Holds final references to 15 views of one layout, set once in the constructor and never
 * reassigned. ProfileBinding2 fills them from a 15-slot mapped array.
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

public abstract class ProfileBaseBinding2 extends ViewDataBinding {
  
  public final FrameLayout container;
  
  public final RoundImageView avatarImage;
  
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  public final LinearLayout infoLayout;
  
  public final BLLinearLayout followLayout;
  
  /**
   * ProfileBinding2 fills this field with the root view (slot 0), so it encloses the other views
   * rather than sitting beside followLayout.
   */
  public final BLLinearLayout chatLayout;
  
  public final BLTextView followButton;
  
  public final BLTextView messageButton;
  
  public final TextView nameText;
  
  public final TextView idText;
  
  public final BLTextView actionButton;
  
  public final TextView countText;
  
  public final TextView descText;
  
  public final LinearLayout footerLayout;
  
  /**
   * Several parameters share a type: two ImageViews, two LinearLayouts, two BLLinearLayouts, three
   * BLTextViews and four TextViews. A subclass that swaps two of the same type still compiles but
   * wires the wrong views, so ProfileBinding2 must follow this exact order.
   */
  public ProfileBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RoundImageView avatarImage, ImageView leftIcon, ImageView rightIcon,
      LinearLayout infoLayout, BLLinearLayout followLayout, BLLinearLayout chatLayout,
      BLTextView followButton, BLTextView messageButton, TextView nameText, TextView idText,
      BLTextView actionButton, TextView countText, TextView descText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarImage = avatarImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.infoLayout = infoLayout;
    this.followLayout = followLayout;
    this.chatLayout = chatLayout;
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.nameText = nameText;
    this.idText = idText;
    this.actionButton = actionButton;
    this.countText = countText;
    this.descText = descText;
    this.footerLayout = footerLayout;
  }
}
