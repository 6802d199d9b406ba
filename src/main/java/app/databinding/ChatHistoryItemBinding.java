/*
 * Abstract base exposing eight views of one layout: four TextViews, an ImageView, a LinearLayout
 * and two plain Views. ChatHistoryItemBindingImpl sets each once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ChatHistoryFragment.kt).
 */
public abstract class ChatHistoryItemBinding extends ViewDataBinding {
  public final TextView btnAction;
  public final ImageView ivAvatar;
  /**
   * layoutItem and layoutRoot are plain View, so only View methods work on them without a cast.
   * titleBar here is a LinearLayout, not a nested binding as it is in ChatFragmentBinding.
   */
  public final View layoutItem;
  public final View layoutRoot;
  public final LinearLayout titleBar;
  public final TextView tvContent;
  public final TextView tvName;
  public final TextView tvTime;

  public ChatHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction,
      ImageView ivAvatar,
      View layoutItem,
      View layoutRoot,
      LinearLayout titleBar,
      TextView tvContent,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.layoutItem = layoutItem;
    this.layoutRoot = layoutRoot;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}
