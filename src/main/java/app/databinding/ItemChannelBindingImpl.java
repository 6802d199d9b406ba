/*
 * Fills ItemChannelBinding's fields from an inflated layout: mapBindings places the root at slot 0
 * and the ten views listed in sViewsWithIds at slots 1 to 10, and the private constructor casts
 * each slot into its field. No variables or fields are observed, so a binding pass only resets
 * mDirtyFlags from 1 back to 0.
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
public class ItemChannelBindingImpl extends ItemChannelBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id's slot here must match the index cast for the same superclass argument in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_arrow, 1);
    sViewsWithIds.put(R.id.iv_online, 2);
    sViewsWithIds.put(R.id.iv_pin, 3);
    sViewsWithIds.put(R.id.tv_ai_count, 4);
    sViewsWithIds.put(R.id.tv_avatar_text, 5);
    sViewsWithIds.put(R.id.tv_badge, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tv_unread, 8);
    sViewsWithIds.put(R.id.iv_avatar, 9);
    sViewsWithIds.put(R.id.view_divider, 10);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ItemChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 = the root slot 0 plus the ten ids at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (View) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, which mapBindings has finished using to place it at slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first pass through requestRebind; that pass writes nothing, since the layout has
    // no expressions.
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
    // No variables exist, so every id is rejected.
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
