/*
 * Holds the views of an avatar card as final public fields so callers use them without looking
 * them up by id. The abstract class only stores what its constructor receives. A concrete subclass
 * finds the views and must pass them in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundFrameLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class AvatarCardBaseBinding extends ViewDataBinding {

  public final RoundFrameLayout avatarFrame;

  public final RoundImageView roundAvatar;

  /** The name the AI detail page uses for the card picture. */
  public RoundImageView getIvAiAvatar() { return roundAvatar; }

  public final ImageView badgeImage;

  public final BLLinearLayout infoContainer;

  public final BLTextView nameText;

  public final BLTextView levelText;

  public final BLTextView followText;
  /**
   * The remaining fields spell their types with full android.widget names. These are the same
   * classes as the imported ones, so ivAvatar and badgeImage share one type.
   */
  public final android.widget.FrameLayout flAvatar;

  public final android.widget.TextView tvNpcAvatar;

  public final android.widget.FrameLayout ringLayout;

  public final android.widget.ImageView ivAvatar;

  public final android.widget.RelativeLayout rlRoot;


  /**
   * Stores each of the twelve views without checks, so a null argument leaves its field null.
   * nameText, levelText and followText are all BLTextView, so only position decides which view
   * fills which field.
   */
  public AvatarCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout avatarFrame, RoundImageView roundAvatar, ImageView badgeImage,
      BLLinearLayout infoContainer, BLTextView nameText, BLTextView levelText,
      BLTextView followText, android.widget.FrameLayout flAvatar, android.widget.TextView tvNpcAvatar, android.widget.FrameLayout ringLayout, android.widget.ImageView ivAvatar, android.widget.RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.roundAvatar = roundAvatar;
    this.badgeImage = badgeImage;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.levelText = levelText;
    this.followText = followText;
    this.flAvatar = flAvatar;
    this.tvNpcAvatar = tvNpcAvatar;
    this.ringLayout = ringLayout;
    this.ivAvatar = ivAvatar;
    this.rlRoot = rlRoot;
  }
}
