/*
 * Turns an inflated item layout into a binding whose inherited fields point straight at fifteen of
 * its views. The public constructor has mapBindings sort the view tree into a slot array by
 * sViewsWithIds, and the private one casts those slots into the superclass fields. With no
 * variables or observed fields, mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class ItemAiUserBindingImpl extends ItemAiUserBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers for mapBindings; 0 is the root, so ids start at 1, and each slot must match the
    // cast at that index in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_root, 1);
    sViewsWithIds.put(R.id.iv_ai, 2);
    sViewsWithIds.put(R.id.iv_model, 3);
    sViewsWithIds.put(R.id.iv_remark_top, 4);
    sViewsWithIds.put(R.id.iv_remark_bottom, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_publisher, 7);
    sViewsWithIds.put(R.id.tv_chat_total, 8);
    sViewsWithIds.put(R.id.tv_narration_total, 9);
    sViewsWithIds.put(R.id.ic_narration, 10);
    sViewsWithIds.put(R.id.tag_layout, 11);
    sViewsWithIds.put(R.id.tv_desc, 12);
    sViewsWithIds.put(R.id.ll_content, 13);
    sViewsWithIds.put(R.id.btn_info, 14);
    sViewsWithIds.put(R.id.iv_guide, 15);
  }

  public final LinearLayout mboundView0;
  /**
   * Nonzero means a binding pass is pending; the constructor's invalidateAll replaces -1 with 1.
   */
  public long mDirtyFlags = -1L;

  public ItemAiUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 slots: the root at 0 plus the ids at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemAiUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields; each cast must fit the view's class in the layout or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be looked up from that view alone.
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
    // There is nothing to write into views; clearing the flag makes hasPendingBindings false until
    // the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
