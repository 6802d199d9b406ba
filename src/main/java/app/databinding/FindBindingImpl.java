/*
 * Turns an inflated drawer view tree into a binding. The static tables tell mapBindings where each
 * view and included layout sits, and the private constructor casts the filled array into the
 * fields. One dirty flag and the header and tabs child bindings then drive invalidation, the
 * pending check and the rebind. Nothing is bound from data, so a rebind only clears the flag and
 * runs the two children's passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id and its included layouts, as the data binding compiler writes it.
 */
public class FindBindingImpl extends FindBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the drawer root, 1 the header binding, 2 the tabs binding, 3 the pager and
    // 4 the content column; the size passed to mapBindings must match.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0
        , new String[] {"layout_find_header"}
        , new int[] {1}
        , new int[] {R.layout.layout_find_header});
    // The tabs include sits inside slot 4 rather than the root, so its binding lands in slot 2
    // only because mboundView4 carries a binding tag.
    sIncludes.setIncludes(4
        , new String[] {"layout_find_tabs"}
        , new int[] {2}
        , new int[] {R.layout.layout_find_tabs});
    sViewsWithIds = new SparseIntArray();
    // The pager has no binding tag and is found by its id, taking slot 3.
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  // The drawer's content column (tabs over pages), tagged binding_4 so the tabs include is found in it.
  public final android.widget.LinearLayout mboundView4;
  /**
   * -1 sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll; invalidateAll narrows it to 1, and executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public FindBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (FindHeaderBinding) bindings[1]
        , (FindTabsBinding) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    this.drawerLayout.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    // Registers header and tabs as children of this binding, so their passes run from this one's
    // executeBindings.
    setContainedBinding(this.header);
    setContainedBinding(this.tabs);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated before requestRebind, so the single scheduled pass reaches them
    // through executeBindingsOn.
    header.invalidateAll();
    tabs.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flag is checked first, then each child in turn; any one that is dirty
      // makes the whole binding pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (tabs.hasPendingBindings()) {
      return true;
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
      // The flag is cleared under the lock before the children run, so an invalidateAll landing
      // during the pass sets it again and schedules another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(tabs);
  }
}
