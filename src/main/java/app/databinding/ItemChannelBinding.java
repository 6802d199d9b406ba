/*
 * Holds ten views of a list item as public final fields, so callers reach them directly instead of
 * searching the view tree; a subclass passes every view in once through the constructor and the
 * fields never change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (GroupChatFragment.3.kt).
 */
public abstract class ItemChannelBinding extends ViewDataBinding {
  public final ImageView ivArrow;
  public final ImageView ivOnline;
  public final ImageView ivPin;
  public final TextView tvAiCount;
  public final TextView tvAvatarText;
  public final TextView tvBadge;
  public final TextView tvName;
  public final TextView tvUnread;
  public final ImageView ivAvatar;
  public final View viewDivider;

  /**
   * Views arrive in the order of the subclass's binding slots 1 to 10; the base constructor keeps
   * the component, the root and the number of observed fields.
   */
  public ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      ImageView ivOnline,
      ImageView ivPin,
      TextView tvAiCount,
      TextView tvAvatarText,
      TextView tvBadge,
      TextView tvName,
      TextView tvUnread,
      ImageView ivAvatar,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivOnline = ivOnline;
    this.ivPin = ivPin;
    this.tvAiCount = tvAiCount;
    this.tvAvatarText = tvAvatarText;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
    this.ivAvatar = ivAvatar;
    this.viewDivider = viewDivider;
  }
}
