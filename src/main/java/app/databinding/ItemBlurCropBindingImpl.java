/*
 * Maps the crop item layout into six slots and casts each into the base class's fields. The layout
 * has no expressions, so only the dirty-flag bookkeeping remains, and it tells the framework
 * whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemBlurCropBindingImpl extends ItemBlurCropBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The frame is the root in slot 0 and the five ids fill slots 1 to 5, which matches the size
    // of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U1, 1);
    sViewsWithIds.put(R.id.Y0, 2);
    sViewsWithIds.put(R.id.g, 3);
    sViewsWithIds.put(R.id.a0, 4);
    sViewsWithIds.put(R.id.C8, 5);
  }

  public ItemBlurCropBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemBlurCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to cropImage and slot 1 to cropPreview. Both are CropImageView, so swapping
    // these two casts would still compile.
    super(bindingComponent, root, 0
        , (net.center.blurview.ShapeBlurView) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (com.noober.background.view.BLLinearLayout) bindings[4]
        , (com.welledor.huanhuan.view.CropImageView) bindings[2]
        , (com.welledor.huanhuan.view.CropImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.frame.setTag(null);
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
    // Clearing the flag under the same lock that invalidateAll uses keeps the two from
    // interleaving.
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
