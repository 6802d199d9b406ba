/*
 * Exposes an ImageView, a plain View and two TextViews of a list item as final fields, assigned
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (UserListFragment.kt).
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  /**
   * Typed only as View, so it offers no layout-specific methods.
   */
  public final View layoutUser;
  public final TextView tvName;
  public final TextView tvUserId;

  /**
   * Parameters follow the subclass's slots 1 to 4.
   */
  public ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      View layoutUser,
      TextView tvName,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutUser = layoutUser;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }
}
