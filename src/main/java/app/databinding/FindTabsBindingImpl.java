/*
 * Maps a layout into three slots (root 0, menu 1, tabs 2) and tracks one dirty flag. invalidateAll
 * sets the flag and executeBindings clears it, since there are no expressions or variables to
 * apply. When it is held as FindBindingImpl's tabs child, this flag also counts toward that
 * binding's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FindTabsBindingImpl extends FindTabsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu, 1);
    sViewsWithIds.put(R.id.tabs, 2);
  }

  public long mDirtyFlags = -1L;

  public FindTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 covers the root and the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FindTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the root is exposed as topBar, so slot 0 goes to the base class and no separate root
    // field is kept.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the root's binding tag through topBar, since that field is the root.
    this.topBar.setTag(null);
    setRootTag(root);
    // Moves the flag from -1 to 1 and schedules the first pass.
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
  }
}
