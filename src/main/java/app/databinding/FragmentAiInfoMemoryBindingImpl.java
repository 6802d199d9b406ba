/*
 * Maps a layout into seven slots (root 0 and six id'd views at 1 to 6) with no includes, and
 * tracks one dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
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
public class FragmentAiInfoMemoryBindingImpl extends FragmentAiInfoMemoryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the base class's parameter order rather than alphabetical order: tv_name 1,
    // land_name 2, tv_gender 3 and so on up to recycler_view 6.
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.land_name, 2);
    sViewsWithIds.put(R.id.tv_gender, 3);
    sViewsWithIds.put(R.id.layout_tips, 4);
    sViewsWithIds.put(R.id.iv_tips_close, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentAiInfoMemoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 covers the root and the six ids; a new id needs this raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAiInfoMemoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 4 are cast only to View, so any view type under land_name or layout_tips is
    // accepted.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    // The root is kept here because the base class has no field for it, and its binding tag is
    // cleared after mapping.
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // No fields are observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
