/*
 * Binds the avatar card layout: mapBindings fills a slot array with the root and the eleven id'd
 * views below, and the second constructor casts those slots into AvatarCardBaseBinding's fields.
 * The layout has no variables or observed fields, so its only binding state is a dirty flag.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundFrameLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

public class AvatarCardBinding extends AvatarCardBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  /**
   * Starts as -1, with every bit set, so the binding counts as pending from construction;
   * invalidateAll then sets it to 1.
   */
  public long dirtyFlags = -1;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.round_avatar, 1);
    viewsWithIds.put(R.id.info_container, 2);
    viewsWithIds.put(R.id.name_text, 3);
    viewsWithIds.put(R.id.card_badge, 4);
    viewsWithIds.put(R.id.level_text, 5);
    viewsWithIds.put(R.id.label_text, 6);
    viewsWithIds.put(R.id.fl_avatar, 7);
    viewsWithIds.put(R.id.tv_npc_avatar, 8);
    viewsWithIds.put(R.id.ring_layout, 9);
    viewsWithIds.put(R.id.iv_avatar, 10);
    viewsWithIds.put(R.id.rl_root, 11);
  }

  public AvatarCardBinding(DataBindingComponent bindingComponent, View view) {
    // 12 slots: the root plus eleven ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds));
  }

  public AvatarCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The root in slot 0 becomes avatarFrame, card_badge (slot 4) fills badgeImage and label_text
    // (slot 6) fills followText. The arguments follow the base constructor's order, not slot
    // order.
    super(bindingComponent, view, 0, (RoundFrameLayout) bindings[0], (RoundImageView) bindings[1], (ImageView) bindings[4], (BLLinearLayout) bindings[2], (BLTextView) bindings[3], (BLTextView) bindings[5], (BLTextView) bindings[6], (android.widget.FrameLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.FrameLayout) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.RelativeLayout) bindings[11]);
    // mapBindings has already read the root's tag, so it is cleared before setRootTag links this
    // binding to the view.
    avatarFrame.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
