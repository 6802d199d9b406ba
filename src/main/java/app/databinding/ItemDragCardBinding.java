/*
 * Holds the thirteen views of a card item layout as final fields that a subclass sets once, and
 * exposes three of them under a second set of accessor names. Callers may use either the fields or
 * the accessors, since both reach the same objects and the accessors hold no state of their own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.DragIndicatorView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemDragCardBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final BLFrameLayout cardFrame;

  public final BLFrameLayout badgeFrame;

  public final ImageView coverImage;

  public final RoundImageView roundAvatar;

  public final CircleImageView circleAvatar;

  public final ImageView closeIcon;

  public final BLRelativeLayout bottomBar;

  public final BLTextView actionText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final DragIndicatorView dragIndicator;
  /** The avatars and the avatar frame, as the session list names them. */
  public RoundImageView getIvUserAvatar() { return roundAvatar; }
  /**
   * Returns the same CircleImageView as circleAvatar, so both names always refer to one view.
   */
  public CircleImageView getIvUserAvatarYear() { return circleAvatar; }
  /**
   * Returns contentFrame, the plain FrameLayout, not either of the BLFrameLayout fields.
   */
  public FrameLayout getFlAvatar() { return contentFrame; }

  /**
   * Stores the thirteen views exactly as passed. A subclass supplies them in parameter order, so
   * this order must match its casts.
   */
  public ItemDragCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, BLFrameLayout cardFrame, BLFrameLayout badgeFrame,
      ImageView coverImage, RoundImageView roundAvatar, CircleImageView circleAvatar,
      ImageView closeIcon, BLRelativeLayout bottomBar, BLTextView actionText, TextView titleText,
      TextView subtitleText, TextView countText, DragIndicatorView dragIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.cardFrame = cardFrame;
    this.badgeFrame = badgeFrame;
    this.coverImage = coverImage;
    this.roundAvatar = roundAvatar;
    this.circleAvatar = circleAvatar;
    this.closeIcon = closeIcon;
    this.bottomBar = bottomBar;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.dragIndicator = dragIndicator;
  }
}
