/*
 * Holds final references to the add-friend dialog's two views, one image and one text view. The
 * subclass supplies both once, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (FriendFragment.kt).
 */
public abstract class DialogFriendAddBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final TextView tvCancel;

  /**
   * Superclass setup runs before both views are stored.
   */
  public DialogFriendAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
  }
}
