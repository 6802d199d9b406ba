/*
 * Builds the binding for a layout whose BLLinearLayout root holds five id-mapped views, one of
 * them a WrapLayout. mapBindings fills six slots, and the constructor passes slots 1 to 5 to the
 * base class, clears the root's binding tag and calls invalidateAll. Each binding pass only clears
 * the flags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class TagWrapBindingImpl extends ItemInfoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers run from 1 to 5 after the root at 0. R.id.Jb at slot 4 becomes the
    // WrapLayout, and R.id.w9 at slot 5 becomes the BLTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.e1, 1);
    sViewsWithIds.put(R.id.o6, 2);
    sViewsWithIds.put(R.id.H2, 3);
    sViewsWithIds.put(R.id.Jb, 4);
    sViewsWithIds.put(R.id.w9, 5);
  }

  // views
  public final BLLinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public TagWrapBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TagWrapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.noober.background.view.BLTextView) bindings[5]
        , (am.widget.wraplayout.WrapLayout) bindings[4]
    );
    this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no local fields, 0x1 is bit 0. hasPendingBindings stays true from here until
      // executeBindings clears the flags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
