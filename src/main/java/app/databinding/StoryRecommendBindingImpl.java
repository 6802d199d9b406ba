/*
 * Maps ten slots from the inflated recommendation layout. Slot 0 is the LinearLayout root, kept as
 * mboundView0. Slots 1 to 9 are the ids in sViewsWithIds, cast and handed to the base class in the
 * order its constructor lists them. With no variables or observed fields, invalidateAll just sets
 * one dirty bit and asks for a pass, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class StoryRecommendBindingImpl extends StoryRecommendBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout has no included binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_arrow_first, 1);
    sViewsWithIds.put(R.id.iv_arrow_second, 2);
    sViewsWithIds.put(R.id.iv_loading, 3);
    sViewsWithIds.put(R.id.ll_loading, 4);
    sViewsWithIds.put(R.id.ll_option_first, 5);
    sViewsWithIds.put(R.id.ll_option_second, 6);
    sViewsWithIds.put(R.id.ll_tip, 7);
    sViewsWithIds.put(R.id.tv_option_first, 8);
    sViewsWithIds.put(R.id.tv_option_second, 9);
  }

  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1L, so hasPendingBindings reports true until the first pass runs.
   */
  public long mDirtyFlags = -1L;

  public StoryRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 10 is the largest slot index plus one; with a smaller count, bindings[9] would
    // fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private StoryRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag from inflation before setRootTag stores this binding on it.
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
    // Returns false: with a local field count of 0, no observable is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
