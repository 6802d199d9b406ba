/*
 * Abstract base that gives code typed, final access to the views of one layout, so nothing has to
 * be looked up by id after inflation. The 39 fields are set once in the constructor and never
 * reassigned. 37 of them are views, and two (layoutStoryRecommend and layoutUntreatedPic) are
 * bindings of nested layouts. AIUserBindingImpl finds the views in the inflated tree and passes
 * them in by position through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welledor.huanhuan.view.WaveView;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class AIUserBinding extends ViewDataBinding {
  /**
   * Each field holds exactly the object the constructor received. This class does no lookup or
   * type check of its own; casting happens in the subclass before the call.
   */
  public final EditText etInputMsg;
  public final ImageView ivAlbum;
  public final ImageView ivAvatar;
  public final ImageView ivBack;
  public final ImageView ivBg;
  public final ImageView ivFriend;
  public final ImageView ivFriendSmall;
  public final ImageView ivMic;
  public final ImageView ivMore;
  public final ImageView ivRecommend;
  public final ImageView ivRecommendLoading;
  public final ImageView ivSend;
  public final ImageView ivStoryAdd;
  public final LinearLayout llBottomBar;
  public final LinearLayout llEditInput;
  public final LinearLayout llInput;
  public final LinearLayout llInputBox;
  public final LinearLayout llLevel;
  public final LinearLayout llMsgContainer;
  public final LinearLayout llNameInfo;
  public final LinearLayout llRecommend;
  public final LinearLayout llRecommendLoading;
  public final LinearLayout llStoryMode;
  /**
   * Declared as a LinearLayout whatever its prefix says. The subclass casts the view it finds for
   * rl_top_layout to LinearLayout, so the layout must use that type or a subclass of it for this
   * id.
   */
  public final LinearLayout rlTopLayout;
  public final RecyclerView rvMsg;
  public final TextView tvAddFriend;
  public final TextView tvAddFriendSmall;
  public final TextView tvChatTotal;
  public final TextView tvInputHint;
  public final TextView tvLevel;
  public final TextView tvLevelChange;
  public final TextView tvLevelChangeSmall;
  public final TextView tvLevelSmall;
  public final TextView tvName;
  public final TextView tvNameSmall;
  public final WaveView waveView;
  /**
   * Unlike the fields above, this field and the next hold child bindings of included layouts, not
   * views. Their own view fields are reached through them.
   */
  public final StoryRecommendBinding layoutStoryRecommend;
  public final UntreatedPicBinding layoutUntreatedPic;
  public final View vTouchMask;

  /**
   * Parameters are positional and map one-to-one to the fields in declaration order.
   * AIUserBindingImpl passes its binding slots 1 to 39 in this same order. Reordering parameters
   * here without changing that call would assign the wrong views, and no error is raised when the
   * two swapped types match.
   */
  public AIUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputMsg,
      ImageView ivAlbum,
      ImageView ivAvatar,
      ImageView ivBack,
      ImageView ivBg,
      ImageView ivFriend,
      ImageView ivFriendSmall,
      ImageView ivMic,
      ImageView ivMore,
      ImageView ivRecommend,
      ImageView ivRecommendLoading,
      ImageView ivSend,
      ImageView ivStoryAdd,
      LinearLayout llBottomBar,
      LinearLayout llEditInput,
      LinearLayout llInput,
      LinearLayout llInputBox,
      LinearLayout llLevel,
      LinearLayout llMsgContainer,
      LinearLayout llNameInfo,
      LinearLayout llRecommend,
      LinearLayout llRecommendLoading,
      LinearLayout llStoryMode,
      LinearLayout rlTopLayout,
      RecyclerView rvMsg,
      TextView tvAddFriend,
      TextView tvAddFriendSmall,
      TextView tvChatTotal,
      TextView tvInputHint,
      TextView tvLevel,
      TextView tvLevelChange,
      TextView tvLevelChangeSmall,
      TextView tvLevelSmall,
      TextView tvName,
      TextView tvNameSmall,
      WaveView waveView,
      StoryRecommendBinding layoutStoryRecommend,
      UntreatedPicBinding layoutUntreatedPic,
      View vTouchMask) {
    // The base constructor must run before the field assignments, as Java requires.
    // _localFieldCount is passed through unchanged and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMsg = etInputMsg;
    this.ivAlbum = ivAlbum;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFriend = ivFriend;
    this.ivFriendSmall = ivFriendSmall;
    this.ivMic = ivMic;
    this.ivMore = ivMore;
    this.ivRecommend = ivRecommend;
    this.ivRecommendLoading = ivRecommendLoading;
    this.ivSend = ivSend;
    this.ivStoryAdd = ivStoryAdd;
    this.llBottomBar = llBottomBar;
    this.llEditInput = llEditInput;
    this.llInput = llInput;
    this.llInputBox = llInputBox;
    this.llLevel = llLevel;
    this.llMsgContainer = llMsgContainer;
    this.llNameInfo = llNameInfo;
    this.llRecommend = llRecommend;
    this.llRecommendLoading = llRecommendLoading;
    this.llStoryMode = llStoryMode;
    this.rlTopLayout = rlTopLayout;
    this.rvMsg = rvMsg;
    this.tvAddFriend = tvAddFriend;
    this.tvAddFriendSmall = tvAddFriendSmall;
    this.tvChatTotal = tvChatTotal;
    this.tvInputHint = tvInputHint;
    this.tvLevel = tvLevel;
    this.tvLevelChange = tvLevelChange;
    this.tvLevelChangeSmall = tvLevelChangeSmall;
    this.tvLevelSmall = tvLevelSmall;
    this.tvName = tvName;
    this.tvNameSmall = tvNameSmall;
    this.waveView = waveView;
    this.layoutStoryRecommend = layoutStoryRecommend;
    this.layoutUntreatedPic = layoutUntreatedPic;
    this.vTouchMask = vTouchMask;
  }
}
