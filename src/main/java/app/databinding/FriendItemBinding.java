/*
 * Exposes nine views of a friend row as final fields: an ImageView, two RelativeLayouts, three
 * LinearLayouts and three TextViews. FriendItemBindingImpl finds them and calls the constructor,
 * which passes the bookkeeping to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (FriendFragment.kt).
 */
public abstract class FriendItemBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  public final LinearLayout llContent;
  public final LinearLayout llEmpty;
  public final LinearLayout llIntimacy;
  public final RelativeLayout rlAvatar;
  public final RelativeLayout rlAvatarBorder;
  public final TextView tvIntimacy;
  public final TextView tvName;
  public final TextView tvReminder;

  /**
   * Three LinearLayouts and three TextViews are adjacent, so the order here must match the Impl's
   * bindings[1] to bindings[9] exactly, or a field silently holds the wrong view.
   */
  public FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      LinearLayout llContent,
      LinearLayout llEmpty,
      LinearLayout llIntimacy,
      RelativeLayout rlAvatar,
      RelativeLayout rlAvatarBorder,
      TextView tvIntimacy,
      TextView tvName,
      TextView tvReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llIntimacy = llIntimacy;
    this.rlAvatar = rlAvatar;
    this.rlAvatarBorder = rlAvatarBorder;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvReminder = tvReminder;
  }
}
