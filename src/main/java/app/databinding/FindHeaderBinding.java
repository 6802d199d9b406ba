package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (FindActivity.kt).
 */
public abstract class FindHeaderBinding extends ViewDataBinding {
  /**
   * Slot 1; this and the eleven fields below follow the slot order 1 to 12 that
   * FindHeaderBindingImpl maps.
   */
  public final ImageView ivAvatar;
  public final LinearLayout layoutChatHistory;
  public final LinearLayout layoutFriendChatHistory;
  public final TextView tvCancelAccount;
  public final TextView tvFriendsNums;
  public final TextView tvLogout;
  public final TextView tvName;
  public final TextView tvPrivacyAgreement;
  public final TextView tvQqGroup;
  public final TextView tvTalkAiUserNums;
  public final TextView tvUid;
  public final TextView tvUserAgreement;

  /**
   * The argument order must match the casts in FindHeaderBindingImpl. Two LinearLayouts and nine
   * TextViews sit side by side, so a swapped pair still compiles and only shows up as the wrong
   * view at run time.
   */
  public FindHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      LinearLayout layoutChatHistory,
      LinearLayout layoutFriendChatHistory,
      TextView tvCancelAccount,
      TextView tvFriendsNums,
      TextView tvLogout,
      TextView tvName,
      TextView tvPrivacyAgreement,
      TextView tvQqGroup,
      TextView tvTalkAiUserNums,
      TextView tvUid,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutChatHistory = layoutChatHistory;
    this.layoutFriendChatHistory = layoutFriendChatHistory;
    this.tvCancelAccount = tvCancelAccount;
    this.tvFriendsNums = tvFriendsNums;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvQqGroup = tvQqGroup;
    this.tvTalkAiUserNums = tvTalkAiUserNums;
    this.tvUid = tvUid;
    this.tvUserAgreement = tvUserAgreement;
  }
}
