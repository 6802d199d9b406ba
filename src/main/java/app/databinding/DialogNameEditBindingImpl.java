/*
 * Creates the name-edit dialog's binding from an inflated root. One search over the tree gathers
 * thirteen views by id, and they are cast to their field types and handed to the superclass. The
 * root is tagged with this binding, and a rebind is requested. No variables or observed fields
 * exist, so the rebind only resets the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class DialogNameEditBindingImpl extends DialogNameEditBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The ids map to slots 1 to 13 in the order of the superclass arguments. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
    sViewsWithIds.put(R.id.tv_first, 5);
    sViewsWithIds.put(R.id.tv_second, 6);
    sViewsWithIds.put(R.id.tv_third, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.v, 9);
    sViewsWithIds.put(R.id.w, 10);
    sViewsWithIds.put(R.id.x, 11);
    sViewsWithIds.put(R.id.y, 12);
    sViewsWithIds.put(R.id.z, 13);
  }

  public final LinearLayout mboundView0;
  /**
   * All bits are set at first, so the binding counts as pending until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public DialogNameEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 14 is thirteen views with ids plus the root. A missing view leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogNameEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must follow both the id table and the constructor parameters; a shift
    // would cast the wrong view. Slots 2 and 9 must be EditText, while the last four are cast only
    // to View.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (EditText) bindings[9]
        , (View) bindings[10]
        , (View) bindings[11]
        , (View) bindings[12]
        , (View) bindings[13]
        );
    // The root cast requires a LinearLayout at the top of the layout.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the search read, then records this binding on the root so it can be looked up
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the flag to 0x1 and requests a rebind, which ends with the flag at 0.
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
      // A non-zero flag means a rebind is still waiting to run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all the rebind does.
      mDirtyFlags = 0;
    }
  }
}
