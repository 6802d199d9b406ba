/*
 * Builds an ItemRelationBinding over an inflated layout with a LinearLayout root: mapBindings
 * sorts the views into ten slots using sViewsWithIds, and the private constructor casts slots into
 * the nine superclass fields and keeps the root as mboundView0. No variables or observed fields
 * exist, so invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class ItemRelationBindingImpl extends ItemRelationBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor, where each index is read back.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrow_image, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar2, 3);
    sViewsWithIds.put(R.id.ll_tag_content, 4);
    sViewsWithIds.put(R.id.relation_text, 5);
    sViewsWithIds.put(R.id.root_layout, 6);
    sViewsWithIds.put(R.id.tv_tag_hint, 7);
    sViewsWithIds.put(R.id.wrap_relation_layout, 8);
    sViewsWithIds.put(R.id.wrap_tag_layout, 9);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ItemRelationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root at 0 plus nine ids at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemRelationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[0] // rootLayout: the tile itself, which WorldSettingFragment adds to its relation row
        , (TextView) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 marks the single dirty bit; requestRebind then schedules executeBindings.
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
    // No variables are declared, so each id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no view changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
