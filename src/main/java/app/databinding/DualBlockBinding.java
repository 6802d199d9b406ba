/*
 * Binds a small layout whose root view and two panel views are found by mapBindings and passed to
 * DualPanelBinding. There are no variables, includes or expressions, so invalidateAll and
 * executeBindings only set and clear a dirty flag. Binding leaves every view as it was inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class DualBlockBinding extends DualPanelBinding {
  
  /**
   * Null because this layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final BLLinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // first_panel goes to slot 2 and second_panel to slot 1. The constructor passes slot 2 before
    // slot 1, so that order must follow these indexes.
    sparseIntArray.put(R.id.second_panel, 1);
    sViewsWithIds.put(R.id.first_panel, 2);
  }
  
  public DualBlockBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, 
          sViewsWithIds));
  }
  
  public DualBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, so nothing here is observed for changes.
    super(bindingComponent, root, 0, (BLLinearLayout)bindings[2], (BLLinearLayout)bindings[1]);
    this.mboundView0 = (BLLinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clears the flag that invalidateAll set; there are no view updates to perform.
      this.mDirtyFlags = 0L;
      return;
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
