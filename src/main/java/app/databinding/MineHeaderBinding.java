/*
 * Binds the profile header layout and fills all eighteen fields of MineHeaderBaseBinding. It keeps
 * no separate root field, because the root view itself becomes contentFrame. mapBindings scans the
 * tree into an 18-slot array, the constructor casts each slot, clears the root's tag, registers
 * this binding and calls invalidateAll. No variables are bound, so executeBindings only resets
 * mDirtyFlags and the views keep whatever state callers set on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class MineHeaderBinding extends MineHeaderBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Seventeen ids fill slots 1 to 17 and slot 0 is the root, giving the array size 18 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.h0, 1);
    sViewsWithIds.put(R.id.F0, 2);
    sViewsWithIds.put(R.id.N0, 3);
    sViewsWithIds.put(R.id.W, 4);
    sViewsWithIds.put(R.id.s1, 5);
    sViewsWithIds.put(R.id.n8, 6);
    sViewsWithIds.put(R.id.X, 7);
    sViewsWithIds.put(R.id.L, 8);
    sViewsWithIds.put(R.id.c1, 9);
    sViewsWithIds.put(R.id.t1, 10);
    sViewsWithIds.put(R.id.o8, 11);
    sViewsWithIds.put(R.id.f9, 12);
    sViewsWithIds.put(R.id.e9, 13);
    sViewsWithIds.put(R.id.i3, 14);
    sViewsWithIds.put(R.id.f7, 15);
    sViewsWithIds.put(R.id.L0, 16);
    sViewsWithIds.put(R.id.bb, 17);
  }

  public long mDirtyFlags = -1L;

  public MineHeaderBinding(DataBindingComponent bindingComponent, View root) {
    // If a listed id is missing from the inflated layout, its slot stays null and so does the
    // matching field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public MineHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced: slot 8 (R.id.L) becomes headerFrame, 4 (R.id.W) avatarContainer, 7 (R.id.X)
    // infoLayout, 1 (R.id.h0) bannerFrame, 2 (R.id.F0) badgeIcon, 16 (R.id.L0) levelIcon, 3
    // (R.id.N0) coverImage, 9 (R.id.c1) avatarImage, 5 (R.id.s1) vipIcon, 10 (R.id.t1) giftIcon
    // and 14 (R.id.i3) actionPanel. Slot 0 (the root) becomes contentFrame, then 15 (R.id.f7)
    // nameText, 6 (R.id.n8) idText, 11 (R.id.o8) followText, 13 (R.id.e9) fansButton, 12 (R.id.f9)
    // likeText and 17 (R.id.bb) chatButton.
    super(bindingComponent, root, 0, (BLFrameLayout) bindings[8], (BLRelativeLayout) bindings[4], (LinearLayout) bindings[7], (BLFrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[16], (RoundImageView) bindings[3], (CircleImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[10], (BLLinearLayout) bindings[14], (BLFrameLayout) bindings[0], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[11], (BLTextView) bindings[13], (TextView) bindings[12], (BLTextView) bindings[17]);
    // contentFrame is slot 0, the root, so this clears the root's layout tag.
    this.contentFrame.setTag(null);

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
