/*
 * Builds a VerifyCodeBaseBinding over a LinearLayout root that includes a title layout.
 * mapBindings fills five slots: the root, the code input, the included title binding and two
 * TextViews. The included binding is registered as a child, so invalidateAll, hasPendingBindings
 * and executeBindings each reach it as well as this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.VerifyCodeView;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class VerifyCodeBaseBindingImpl extends VerifyCodeBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root (slot 0) includes layout R.layout.L1 under the tag item_title_layout, and its
    // binding is stored in slot 2, which is why sViewsWithIds skips 2.
    sIncludes.setIncludes(0, new String[] {"item_title_layout"}, new int[] {2}, new int[] {R.layout.L1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.code_input, 1);
    sViewsWithIds.put(R.id.submit_text, 3);
    sViewsWithIds.put(R.id.tip_text, 4);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public VerifyCodeBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VerifyCodeBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (VerifyCodeView) bindings[1]
        , (ItemInfoBinding2) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links titleBar to this binding before invalidateAll runs, since invalidateAll also calls
    // titleBar.invalidateAll.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the title bar counts as pending here, even when this binding's own flags
    // are 0.
    if (titleBar.hasPendingBindings()) {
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
