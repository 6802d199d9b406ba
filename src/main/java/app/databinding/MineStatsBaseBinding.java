/*
 * Keeps ten views of a stats card as public final fields: a frame, a background image, two panels,
 * two avatar-list containers and four text views. The subclass passes the views in after finding
 * them, and this class assigns each to its field in argument order. The fields are final, so they
 * cannot be repointed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class MineStatsBaseBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final RoundImageView ivBg;

  public final BLLinearLayout menuPanel;

  public final BLLinearLayout footerPanel;

  public final RelativeLayout rlAiAvatarList;

  public final RelativeLayout rlHumanAvatarList;

  public final TextView tvName;

  public final TextView tvDesc;

  public final TextView tvAiCount;

  public final TextView tvMemberCount;

  /**
   * Six parameters come in same-typed pairs or runs, such as two BLLinearLayout, two
   * RelativeLayout and four TextView; swapping within a run compiles but binds the wrong view.
   */
  public MineStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RoundImageView ivBg, BLLinearLayout menuPanel,
      BLLinearLayout footerPanel, RelativeLayout rlAiAvatarList, RelativeLayout rlHumanAvatarList,
      TextView tvName, TextView tvDesc, TextView tvAiCount, TextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.ivBg = ivBg;
    this.menuPanel = menuPanel;
    this.footerPanel = footerPanel;
    this.rlAiAvatarList = rlAiAvatarList;
    this.rlHumanAvatarList = rlHumanAvatarList;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvAiCount = tvAiCount;
    this.tvMemberCount = tvMemberCount;
  }
}
