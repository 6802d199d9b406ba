/*
 * Binds the header item layout: mapBindings gathers four views, three of which go to the
 * FrameImageBinding constructor while the root, a BLLinearLayout, is kept in a field declared
 * here. Nothing is bound by expression, so mDirtyFlags only records whether a pass is pending: the
 * constructor invalidates, and executeBindings() resets the flag to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemHeaderBindingImpl extends FrameImageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers for the three non-root views; the superclass receives them in reverse order, slot
   * 3 first and slot 1 last.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.Ha, 1);
    sViewsWithIds.put(R.id.e1, 2);
    sViewsWithIds.put(R.id.u0, 3);
  }
  @NonNull
  public final com.noober.background.view.BLLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ItemHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 counts the root in slot 0 plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
    this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
    // Clears the root's lookup tag before setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings() report pending work.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check reads the flag under the same lock the writers use, so a value set on another
    // thread is seen.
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
