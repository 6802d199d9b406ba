/*
 * Exposes eleven views of an item card as final fields: eight TextViews, two ImageViews and the
 * RelativeLayout rlRoot. ItemAiBindingImpl resolves them from the inflated tree and calls the
 * constructor, which hands the bookkeeping to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIListFragment.kt).
 */
public abstract class ItemAiBinding extends ViewDataBinding {
  public final TextView btnNoop;
  public final ImageView ivAi;
  public final ImageView ivAuthorAvatar;
  public final RelativeLayout rlRoot;
  public final TextView tvChatTotal;
  public final TextView tvName;
  public final TextView tvNarrationTotal;
  public final TextView tvPlaceholder;
  public final TextView tvPublisher;
  public final TextView tvRoleDesc;
  public final TextView tvWordExplainTotal;

  /**
   * Parameter order is checked only by type; tvChatTotal through tvWordExplainTotal are seven
   * TextViews in a row matching bindings[5] to bindings[11], so a swap compiles but puts text in
   * the wrong view.
   */
  public ItemAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNoop,
      ImageView ivAi,
      ImageView ivAuthorAvatar,
      RelativeLayout rlRoot,
      TextView tvChatTotal,
      TextView tvName,
      TextView tvNarrationTotal,
      TextView tvPlaceholder,
      TextView tvPublisher,
      TextView tvRoleDesc,
      TextView tvWordExplainTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoop = btnNoop;
    this.ivAi = ivAi;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.rlRoot = rlRoot;
    this.tvChatTotal = tvChatTotal;
    this.tvName = tvName;
    this.tvNarrationTotal = tvNarrationTotal;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPublisher = tvPublisher;
    this.tvRoleDesc = tvRoleDesc;
    this.tvWordExplainTotal = tvWordExplainTotal;
  }
}
