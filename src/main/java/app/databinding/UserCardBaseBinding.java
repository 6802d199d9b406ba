/*
 * Keeps the views of one inflated notification-row layout as public final fields, so callers reach
 * them directly. A concrete subclass looks the views up, casts each one and hands them to the
 * constructor in its parameter order. The fields are set once there and never reassigned.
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

/**
 * A notification row: the user's avatar (plain or in the year frame), the VIP badge, the texts and the option button.
 */
public abstract class UserCardBaseBinding extends ViewDataBinding {
  public final FrameLayout itemContainer;
  public final BLFrameLayout avatarFrame;
  public final BLFrameLayout yearAvatarFrame;
  public final CircleImageView ivUserAvatar;
  public final CircleImageView ivUserAvatarYear;
  public final ImageView vipBadge;
  public final BLRelativeLayout rootLayout;
  public final TextView nameText;
  public final TextView noticeText;
  public final BLTextView tvOption;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks. The ten views that follow must arrive in the same order as the fields, since each
   * parameter is stored into its namesake.
   */
  public UserCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContainer, BLFrameLayout avatarFrame, BLFrameLayout yearAvatarFrame, CircleImageView ivUserAvatar, CircleImageView ivUserAvatarYear, ImageView vipBadge, BLRelativeLayout rootLayout, TextView nameText, TextView noticeText, BLTextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.avatarFrame = avatarFrame;
    this.yearAvatarFrame = yearAvatarFrame;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarYear = ivUserAvatarYear;
    this.vipBadge = vipBadge;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.tvOption = tvOption;
  }
}
