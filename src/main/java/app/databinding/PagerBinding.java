/*
 * Binds a layout with a RelativeLayout root and one ViewPager2, and passes the pager to
 * PagerBaseBinding. The scan covers only two slots: the root and the pager. The constructor tags
 * the root with this binding and requests a rebind. No expressions are bound, so executeBindings
 * clears the dirty flag and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welledor.huanhuan.R;

public class PagerBinding extends PagerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * One entry: R.id.ob goes to slot 1, so the array passed below has length 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ob, 1);
  }

  public final RelativeLayout rootLayout;

  /**
   * -1 until the constructor's invalidateAll sets it to 0x1; nonzero means pending.
   */
  public long mDirtyFlags = -1L;

  public PagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to ViewPager2; if the layout has no R.id.ob view the cast yields null.
    super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    // Registers this binding on the root so lookups from that view return this instance.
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
