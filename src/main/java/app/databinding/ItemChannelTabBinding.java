/*
 * Exposes five views of an item layout, two of them typed only as View, as final fields assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (GroupChatFragment.3.kt).
 */
public abstract class ItemChannelTabBinding extends ViewDataBinding {
  public final View viewIndicator;
  public final ImageView ivAvatar;
  public final TextView tvAvatarText;
  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  public final View viewUnread;
  public final ImageView ivAdd;

  /**
   * Parameters follow the subclass's binding slots 1 to 5.
   */
  public ItemChannelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewIndicator,
      ImageView ivAvatar,
      TextView tvAvatarText,
      View viewUnread,
      ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIndicator = viewIndicator;
    this.ivAvatar = ivAvatar;
    this.tvAvatarText = tvAvatarText;
    this.viewUnread = viewUnread;
    this.ivAdd = ivAdd;
  }
}
