/*
 * Looks up the login screen's views by id in an inflated layout and hands them, cast to their
 * types, to the base class. No data is bound. The dirty bit set by invalidateAll is the only
 * state, and each pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids map to slots 1 to 9 in the order the constructor reads them. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_submit, 1);
    sViewsWithIds.put(R.id.btn_third_login, 2);
    sViewsWithIds.put(R.id.cb_agreement, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.ll_agreement, 6);
    sViewsWithIds.put(R.id.tv_get_code, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.tv_xy, 9);
  }

  public final LinearLayout mboundView0;
  /**
   * Starts nonzero so a pass counts as pending. invalidateAll then sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus nine views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (CheckBox) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the lookup tag on the root so the tag is free for other use.
    this.mboundView0.setTag(null);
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
