/*
 * Builds an ItemChannelTabBinding over an inflated layout whose root is a BLLinearLayout:
 * mapBindings sorts the root into slot 0 and the five id'd views into slots 1 to 5, and the
 * private constructor hands slots 1 to 5 to the superclass and keeps the root itself. mDirtyFlags
 * is the only state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLLinearLayout;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class ItemChannelTabBindingImpl extends ItemChannelTabBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_indicator, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.tv_avatar_text, 3);
    sViewsWithIds.put(R.id.view_unread, 4);
    sViewsWithIds.put(R.id.iv_add, 5);
  }

  public final BLLinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ItemChannelTabBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root at 0 plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemChannelTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (ImageView) bindings[5]
        );
    // The layout root must be a BLLinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (BLLinearLayout) bindings[0];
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
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Setting 0 ends the pending state that invalidateAll started.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
