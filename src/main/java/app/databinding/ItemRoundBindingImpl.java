/*
 * Binds the round item layout: mapBindings collects two views, the root from slot 0 and the image
 * from the single id in sViewsWithIds, and passes them to ItemRoundBinding. A rebind is requested
 * at construction, and because the layout has no data, each pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemRoundBindingImpl extends ItemRoundBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    includedLayouts = null;
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.K0, 1);
  }

  public long mDirtyFlags = -1L;

  public ItemRoundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the root plus the single mapped id; adding an id to the table needs this count raised
    // to match.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }

  public ItemRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (android.widget.RelativeLayout) bindings[0],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
            );
    // The root's tag is cleared and replaced by setRootTag, which lets this binding be found again
    // from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value works here, as hasPendingBindings() only compares against zero.
      mDirtyFlags = 1;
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
    // Nothing is bound, so the pass just clears the flag set by invalidateAll().
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observable fields, so no field change ever triggers a rebind.
    return false;
  }
}
