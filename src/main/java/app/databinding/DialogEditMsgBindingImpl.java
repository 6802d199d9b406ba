/*
 * Creates the edit-message dialog's binding from an inflated root. One search over the view tree
 * collects eight views by id, and those views are cast and handed to the superclass. The root is
 * tagged with this binding, and a rebind is requested. No variables or observed fields exist, so
 * the rebind cycle only sets and clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class DialogEditMsgBindingImpl extends DialogEditMsgBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Each id gets a slot from 1 to 8 in the search result. The root fills slot 0.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_edit, 1);
    sViewsWithIds.put(R.id.iv_clear, 2);
    sViewsWithIds.put(R.id.iv_loading, 3);
    sViewsWithIds.put(R.id.ll_content, 4);
    sViewsWithIds.put(R.id.ll_loading, 5);
    sViewsWithIds.put(R.id.tv_loading, 6);
    sViewsWithIds.put(R.id.tv_remove, 7);
    sViewsWithIds.put(R.id.tv_submit, 8);
  }

  public final LinearLayout mboundView0;
  /**
   * All bits are set at first, so the binding reads as pending until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public DialogEditMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 9 is eight views with ids plus the root. Slots for views that are not found remain
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogEditMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    // The root LinearLayout is kept in its own field, separate from the two LinearLayouts passed
    // up.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the search tag on the root, then records this binding on the root so it can be looked
    // up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the flag to 0x1 and schedules a rebind, which ends with the flag at 0.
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
      // A non-zero flag means a rebind has been requested but has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no layout variables, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this returns false and no rebind is started.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole of the binding's work here.
      mDirtyFlags = 0;
    }
  }
}
