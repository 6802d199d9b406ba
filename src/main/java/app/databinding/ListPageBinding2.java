/*
 * Binds a list layout whose root LinearLayout holds an included title layout, a tab bar, a refresh
 * container and a RecyclerView, all passed to ListPageBaseBinding. The only binding work is giving
 * the title binding a fixed subtitle string on a full rebind, then letting that binding execute
 * its own bindings. invalidateAll and hasPendingBindings treat this binding and the title binding
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.R;

public class ListPageBinding2 extends ListPageBaseBinding {
  
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  static {
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    sIncludes = includedLayouts;
    // The title layout is included directly in the root (slot 0) and its binding is stored in slot
    // 1. The other three views take slots 2 to 4, for 5 slots in all.
    includedLayouts.setIncludes(0, new String[] { "item_title_layout" }, new int[] { 1 }, new int[] { R.layout.item_title_layout });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  
  public long mDirtyFlags = -1L;
  
  public ListPageBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, 
          sViewsWithIds));
  }
  
  public ListPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (LinearLayout)bindings[0], (SmartRefreshLayout)bindings[3], (RecyclerView)bindings[4], (ItemInfoBinding2)bindings[1], (TabLayout)bindings[2]);
    // rootLayout is slot 0, the root view itself, so its binding tag is reset here.
    this.rootLayout.setTag(null);
    // Makes this binding the parent of the title binding, so the title binding's rebinds run
    // through this one.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-rebind bit that executeBindings checks.
      this.mDirtyFlags = 2L;
    } 
    this.titleLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if this binding's own flag is set or if the title binding still has work.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.titleLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Runs only when bit 0x2 was set, for example on the first pass after the constructor's
    // invalidateAll. Later passes have flags of 0 and skip it.
    if ((dirtyFlags & 0x2L) != 0L)
      this.titleLayout.setSubtitle("图集"); 
    // Forwards to the title binding on every pass, so its own pending changes are applied.
    executeBindingsOn(this.titleLayout);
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
