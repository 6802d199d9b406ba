/*
 * Binds a layout whose root holds an included title layout, a header layout, a tab bar, a button
 * and a ViewPager2, and passes them to TabPagerBinding3. On a full rebind it gives the title
 * binding a fixed subtitle string, and every pass then runs that binding's own bindings.
 * Invalidation and pending checks always cover both this binding and the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class TabPagerBinding4 extends TabPagerBinding3 {
  
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    sIncludes = includedLayouts;
    // The title layout sits directly in the root (slot 0) and its binding takes slot 1. Ids fill
    // slots 2 to 5, for 6 slots in all.
    includedLayouts.setIncludes(0, new String[] { "item_title_layout" }, new int[] { 1 }, new int[] { R.layout.item_title_layout });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.tab_action_button, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }
  
  public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, 
          sViewsWithIds));
  }
  
  public TabPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: header layout (slot 2), title binding (slot 1), tab
    // layout (slot 4), tab action button (slot 3) and view pager (slot 5).
    super(bindingComponent, root, 1, (LinearLayout)bindings[2], (ItemInfoBinding2)bindings[1], (TabLayout)bindings[4], (BLTextView)bindings[3], (ViewPager2)bindings[5]);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the parent of the title binding, so the two rebind together.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, the only bit executeBindings tests.
      this.mDirtyFlags = 2L;
    } 
    this.titleLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    // After invalidateAll the flags are 2, and 2 & 0x2 is non-zero, so the subtitle is set. When
    // the flags are 0 this step is skipped.
    if ((dirtyFlags & 0x2L) != 0L)
      this.titleLayout.setSubtitle("通讯录"); 
    // Runs on every pass, so changes pending in the title binding are applied even when this
    // binding has nothing to do.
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
