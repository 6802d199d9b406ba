/*
 * Maps the card item layout into thirteen slots and hands them to the base class in its parameter
 * order. The root, a BLRelativeLayout, becomes bottomBar. The layout has no expressions, so a
 * binding pass does nothing but clear the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemDragCardBindingImpl extends ItemDragCardBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Twelve ids fill slots 1 to 12 and the root takes slot 0, which gives the size of 13 passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.K, 1);
    sViewsWithIds.put(R.id.q0, 2);
    sViewsWithIds.put(R.id.x2, 3);
    sViewsWithIds.put(R.id.A2, 4);
    sViewsWithIds.put(R.id.r0, 5);
    sViewsWithIds.put(R.id.y2, 6);
    sViewsWithIds.put(R.id.e9, 7);
    sViewsWithIds.put(R.id.Fa, 8);
    sViewsWithIds.put(R.id.f7, 9);
    sViewsWithIds.put(R.id.Ta, 10);
    sViewsWithIds.put(R.id.O1, 11);
    sViewsWithIds.put(R.id.w6, 12);
  }

  public ItemDragCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemDragCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. For example, slot 11 (from R.id.O1) becomes
    // coverImage and slot 12 (from R.id.w6) becomes actionText, so editing the id table means
    // rechecking each cast below.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.noober.background.view.BLFrameLayout) bindings[2]
        , (com.noober.background.view.BLFrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (com.welledor.huanhuan.view.round.RoundImageView) bindings[3]
        , (com.meg7.widget.CircleImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.noober.background.view.BLRelativeLayout) bindings[0]
        , (com.noober.background.view.BLTextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.welledor.huanhuan.view.DragIndicatorView) bindings[10]
        );
    // bottomBar is the root view, and its mapping tag is cleared once mapBindings has read it.
    this.bottomBar.setTag(null);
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
    // There are no values to set. Clearing the flag is what lets hasPendingBindings return false
    // after the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  //dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
