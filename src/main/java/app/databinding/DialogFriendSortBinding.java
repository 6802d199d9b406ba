/*
 * Holds final references to the sort dialog's four text views: cancel and three sort options. The
 * subclass supplies all four once, when it is built.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (FriendFragment.kt).
 */
public abstract class DialogFriendSortBinding extends ViewDataBinding {
  public final TextView tvCancel;
  public final TextView tvSortOption1;
  public final TextView tvSortOption2;
  public final TextView tvSortOption3;

  /**
   * Superclass setup comes first. Each view is stored after it, and a null argument stays null in
   * its final field.
   */
  public DialogFriendSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvSortOption1,
      TextView tvSortOption2,
      TextView tvSortOption3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSortOption1 = tvSortOption1;
    this.tvSortOption2 = tvSortOption2;
    this.tvSortOption3 = tvSortOption3;
  }
}
