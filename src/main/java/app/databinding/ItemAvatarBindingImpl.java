/*
 * Concrete binding for the avatar item: it asks ViewDataBinding.mapBindings to collect six views
 * from the inflated tree, hands them to ItemAvatarBinding and marks itself dirty. No variables or
 * expressions are bound, so the dirty flag only drives the framework's schedule: invalidateAll()
 * sets it and requests a rebind, hasPendingBindings() reports it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemAvatarBindingImpl extends ItemAvatarBinding {
  /**
   * Null because the layout has no nested include bindings for mapBindings to create.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    includedLayouts = null;
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the root view, so the ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.N0, 1);
    sViewsWithIds.put(R.id.P1, 2);
    sViewsWithIds.put(R.id.K9, 3);
    sViewsWithIds.put(R.id.S, 4);
    sViewsWithIds.put(R.id.e9, 5);
  }

  public long mDirtyFlags = -1L;

  public ItemAvatarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the array mapBindings returns: the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }

  public ItemAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in index order: the root in slot 0 becomes headerLayout and slot 4
    // becomes container, so a change to the id table must be matched here.
    super(bindingComponent, root, 0,
            (android.widget.FrameLayout) bindings[4],
            (com.meg7.widget.CircleImageView) bindings[1],
            (com.meg7.widget.CircleImageView) bindings[2],
            (com.noober.background.view.BLRelativeLayout) bindings[0],
            (android.widget.TextView) bindings[5],
            (com.noober.background.view.BLTextView) bindings[3]
            );
    // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on the
    // root so it can be looked up from the view.
    this.headerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No expressions are bound, so a pass only clears the flag that hasPendingBindings() reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
