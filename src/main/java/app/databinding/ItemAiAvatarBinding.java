/*
 * Holds the ImageView ivAvatar and the LinearLayout llAiAvatars of an avatar item as final fields,
 * set once by the constructor from views that ItemAiAvatarBindingImpl has found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (GroupChatFragment.3.kt).
 */
public abstract class ItemAiAvatarBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  public final LinearLayout llAiAvatars;

  public ItemAiAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      LinearLayout llAiAvatars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAiAvatars = llAiAvatars;
  }
}
