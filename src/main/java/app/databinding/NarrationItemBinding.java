/*
 * Gives callers the fourteen views of a list item as final public fields, filled once by a
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (StoryListFragment.kt).
 */
public abstract class NarrationItemBinding extends ViewDataBinding {
  public final TextView btnDetail;
  public final ImageView ivAiAvatar;
  public final ImageView ivAvatarUser;
  public final ImageView ivLike;
  public final ImageView ivModelIcon;
  public final ImageView ivSelect;
  public final LinearLayout llAiUsers;
  public final LinearLayout llTags;
  public final TextView tvContent;
  public final TextView tvCreateTime;
  public final TextView tvLikeTotal;
  public final TextView tvSendTotal;
  public final TextView tvTitle;
  public final TextView tvUserName;

  /**
   * The fourteen arguments follow the field order: seven TextViews, five ImageViews and two
   * LinearLayouts. The subclass must pass them in exactly this order, or views of the same type
   * end up swapped without any compile error.
   */
  public NarrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail,
      ImageView ivAiAvatar,
      ImageView ivAvatarUser,
      ImageView ivLike,
      ImageView ivModelIcon,
      ImageView ivSelect,
      LinearLayout llAiUsers,
      LinearLayout llTags,
      TextView tvContent,
      TextView tvCreateTime,
      TextView tvLikeTotal,
      TextView tvSendTotal,
      TextView tvTitle,
      TextView tvUserName) {
    // Base setup comes first; the shown subclass passes a local field count of 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.ivAiAvatar = ivAiAvatar;
    this.ivAvatarUser = ivAvatarUser;
    this.ivLike = ivLike;
    this.ivModelIcon = ivModelIcon;
    this.ivSelect = ivSelect;
    this.llAiUsers = llAiUsers;
    this.llTags = llTags;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeTotal = tvLikeTotal;
    this.tvSendTotal = tvSendTotal;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }
}
