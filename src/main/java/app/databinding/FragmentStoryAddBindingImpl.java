/*
 * Builds a FragmentStoryAddBinding from an already inflated view tree; because the layout declares
 * no variables, each rebind only clears a flag. The public constructor has
 * ViewDataBinding.mapBindings walk the tree into an 18-slot array, and the private one casts the
 * slots into the base fields. mDirtyFlags carries the single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FragmentStoryAddBindingImpl extends FragmentStoryAddBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table read by mapBindings; each slot must match a cast in the private constructor,
   * e.g. R.id.tv_publish goes to slot 8, which is cast to TextView and stored as tvPublish.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_send_community, 1);
    sViewsWithIds.put(R.id.cb_start_new_conversation, 2);
    sViewsWithIds.put(R.id.et_edit_ai_reply, 3);
    sViewsWithIds.put(R.id.et_edit_story, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.tv_ai_reply_count, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
    sViewsWithIds.put(R.id.tv_publish, 8);
    sViewsWithIds.put(R.id.tv_send_community, 9);
    sViewsWithIds.put(R.id.tv_sort_first, 10);
    sViewsWithIds.put(R.id.tv_sort_second, 11);
    sViewsWithIds.put(R.id.tv_sort_third, 12);
    sViewsWithIds.put(R.id.tv_sort_type, 13);
    sViewsWithIds.put(R.id.tv_start_new_conversation, 14);
    sViewsWithIds.put(R.id.tv_story_count, 15);
    sViewsWithIds.put(R.id.view_pager, 16);
    sViewsWithIds.put(R.id.layout_sort, 17);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentStoryAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is the highest slot, 17, plus one, because slot 0 is kept for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentStoryAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (CheckBox) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (TabLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (ViewPager2) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared once mapBindings has used it to find the view, and setRootTag then
    // stores this binding on the root so it can be retrieved from the view.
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
      // Any nonzero value counts as pending, including the -1 the field holds before the
      // constructor's invalidateAll sets it to 1.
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
      // Clearing the flag is the whole pass; with nothing to evaluate, hasPendingBindings reports
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
