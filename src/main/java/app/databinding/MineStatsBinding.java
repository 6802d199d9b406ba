/*
 * Binds the stats card layout into MineStatsBaseBinding's fields, with the root view itself
 * serving as footerPanel. A 10-slot mapBindings scan is cast slot by slot into the parent
 * constructor. The constructor then clears the root's tag, stores this binding on the root and
 * schedules the first rebind. Because the layout declares no variables, setVariable rejects every
 * id and executeBindings just resets mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class MineStatsBinding extends MineStatsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.F fills slot 1, R.id.iv_bg 2, R.id.I3 3, R.id.tv_desc 4, R.id.tv_member_count 5,
   * R.id.rl_ai_avatar_list 6, R.id.tv_name 7, R.id.rl_human_avatar_list 8 and R.id.tv_ai_count 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.F, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.I3, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.tv_member_count, 5);
    sViewsWithIds.put(R.id.rl_ai_avatar_list, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.rl_human_avatar_list, 8);
    sViewsWithIds.put(R.id.tv_ai_count, 9);
  }

  public long mDirtyFlags = -1L;

  public MineStatsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public MineStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced: 1 becomes rootFrame, 2 ivBg, 3 menuPanel, 0 (the root) footerPanel, 6
    // rlAiAvatarList, 8 rlHumanAvatarList, 7 tvName, 4 tvDesc, 9 tvAiCount and 5 tvMemberCount.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RoundImageView) bindings[2], (BLLinearLayout) bindings[3], (BLLinearLayout) bindings[0], (RelativeLayout) bindings[6], (RelativeLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[5]);
    // footerPanel is the root here, so this clears the root's layout tag.
    this.footerPanel.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
