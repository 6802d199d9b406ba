/*
 * Holds thirteen views of a message row as public final fields: two FrameLayouts, two ImageViews,
 * two CircleImageViews, four LinearLayouts and three TextViews. A subclass passes every view once
 * through the constructor, and the fields never change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;

/**
 * The views its caller uses (MessageListFragment.kt): one row of a world channel's message list.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
  public final FrameLayout flAvatar;
  public final FrameLayout flAvatarYear;
  public final ImageView ivOnline;
  public final CircleImageView ivUserAvatar;
  public final CircleImageView ivUserAvatarYear;
  public final ImageView ivVip;
  public final LinearLayout llBubble;
  public final LinearLayout llContent;
  public final LinearLayout llMsg;
  /**
   * Typed TextView despite its prefix, so text calls work on it and LinearLayout calls do not.
   */
  public final TextView llNotice;
  public final LinearLayout llTags;
  public final TextView tvMsg;
  public final TextView tvName;

  /**
   * Parameters arrive in field order, matching the subclass's slots 1 to 13.
   */
  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvatar,
      FrameLayout flAvatarYear,
      ImageView ivOnline,
      CircleImageView ivUserAvatar,
      CircleImageView ivUserAvatarYear,
      ImageView ivVip,
      LinearLayout llBubble,
      LinearLayout llContent,
      LinearLayout llMsg,
      TextView llNotice,
      LinearLayout llTags,
      TextView tvMsg,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.flAvatarYear = flAvatarYear;
    this.ivOnline = ivOnline;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarYear = ivUserAvatarYear;
    this.ivVip = ivVip;
    this.llBubble = llBubble;
    this.llContent = llContent;
    this.llMsg = llMsg;
    this.llNotice = llNotice;
    this.llTags = llTags;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }
}
