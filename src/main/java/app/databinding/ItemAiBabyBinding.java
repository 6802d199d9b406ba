/*
 * Exposes eight views of an item row as final fields. layoutActions and btnCreatorInfo are typed
 * only as View, so callers get no subclass methods on them without a cast. ItemAiBabyBindingImpl
 * finds the views and calls the constructor, which stores them after handing the bookkeeping to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/main/mine/AIBabyListFragment.kt).
 */
public abstract class ItemAiBabyBinding extends ViewDataBinding {
  public final android.widget.ImageView ivAvatar;
  public final android.widget.TextView tvName;
  public final android.widget.TextView tvWorkId;
  public final android.widget.LinearLayout llTags;
  public final android.view.View layoutActions;
  public final android.view.View btnCreatorInfo;
  public final android.widget.ImageView ivShare;
  public final android.widget.ImageView ivMore;

  /**
   * The order must match bindings[1] to bindings[8] in the Impl; the two View parameters are
   * adjacent, so swapping them would go unnoticed by the compiler.
   */
  public ItemAiBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.TextView tvName,
      android.widget.TextView tvWorkId,
      android.widget.LinearLayout llTags,
      android.view.View layoutActions,
      android.view.View btnCreatorInfo,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvWorkId = tvWorkId;
    this.llTags = llTags;
    this.layoutActions = layoutActions;
    this.btnCreatorInfo = btnCreatorInfo;
    this.ivShare = ivShare;
    this.ivMore = ivMore;
  }
}
