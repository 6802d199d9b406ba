/*
 * Builds the settings page binding, where four rows are included layouts with bindings of their
 * own. mapBindings creates those four SettingItemBindings at slots 1 to 4, finds the button at
 * slot 5 by id and puts the root at 0. The constructor attaches each row to this binding.
 * invalidateAll, hasPendingBindings and executeBindings all forward to the four rows, so one
 * rebind here also rebinds them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the four included rows and the button by id, as the data binding compiler
 * writes it.
 */
public class SettingFragmentBindingImpl extends SettingFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the six binding slots. The include entries at index 0 place the four item_common
    // layouts inside the root, and their numbers 1 to 4 are the slots where mapBindings stores
    // each row's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"item_common", "item_common", "item_common", "item_common"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common});
    sViewsWithIds = new SparseIntArray();
    // B is the only plain view found by id, and it goes to slot 5.
    sViewsWithIds.put(R.id.B, 5);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SettingItemBinding) bindings[1]
        , (SettingItemBinding) bindings[2]
        , (SettingItemBinding) bindings[3]
        , (SettingItemBinding) bindings[4]
        , (View) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches each row's binding to this one, so a row's own rebind request is passed up to this
    // binding instead of being scheduled separately.
    setContainedBinding(this.v);
    setContainedBinding(this.x);
    setContainedBinding(this.y);
    setContainedBinding(this.z);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    if (v != null) v.invalidateAll();
    if (x != null) x.invalidateAll();
    if (y != null) y.invalidateAll();
    if (z != null) z.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // True if this binding or any row still has a pass due, for example a row marked dirty after
    // this binding cleared its own flag.
    return (v != null && v.hasPendingBindings()) || (x != null && x.hasPendingBindings())
        || (y != null && y.hasPendingBindings()) || (z != null && z.hasPendingBindings());
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each row's pass in turn, after this binding's flag has been cleared.
    if (v != null) executeBindingsOn(v);
    if (x != null) executeBindingsOn(x);
    if (y != null) executeBindingsOn(y);
    if (z != null) executeBindingsOn(z);
  }
}
