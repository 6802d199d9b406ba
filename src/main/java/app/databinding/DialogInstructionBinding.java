package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt, AIInfoWorldViewFragment.kt, StoryListFragment.kt).
 */
public abstract class DialogInstructionBinding extends ViewDataBinding {
  public final View A;
  public final TextView btnClose;
  public final TextView btnDetail;
  public final View closeView;
  public final ImageView ivAiAvatar;
  public final ImageView ivAvatarUser;
  public final ImageView ivLike;
  public final ImageView ivModelIcon;
  public final ImageView ivSelect;
  public final ImageView ivTips;
  public final LinearLayout llAiUsers;
  public final LinearLayout llTags;
  public final TextView tvContent;
  public final TextView tvCreateTime;
  public final TextView tvLikeTotal;
  public final TextView tvSendTotal;
  public final TextView tvTitle;
  public final TextView tvUserName;
  public final View v;
  public final View w;
  public final View x;
  public final View y;
  public final View z;

  public DialogInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View A,
      TextView btnClose,
      TextView btnDetail,
      View closeView,
      ImageView ivAiAvatar,
      ImageView ivAvatarUser,
      ImageView ivLike,
      ImageView ivModelIcon,
      ImageView ivSelect,
      ImageView ivTips,
      LinearLayout llAiUsers,
      LinearLayout llTags,
      TextView tvContent,
      TextView tvCreateTime,
      TextView tvLikeTotal,
      TextView tvSendTotal,
      TextView tvTitle,
      TextView tvUserName,
      View v,
      View w,
      View x,
      View y,
      View z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.closeView = closeView;
    this.ivAiAvatar = ivAiAvatar;
    this.ivAvatarUser = ivAvatarUser;
    this.ivLike = ivLike;
    this.ivModelIcon = ivModelIcon;
    this.ivSelect = ivSelect;
    this.ivTips = ivTips;
    this.llAiUsers = llAiUsers;
    this.llTags = llTags;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeTotal = tvLikeTotal;
    this.tvSendTotal = tvSendTotal;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
