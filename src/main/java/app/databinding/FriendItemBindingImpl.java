/*
 * Builds a FriendItemBinding from an inflated row whose root is a RelativeLayout, using
 * mapBindings to fill a 10-slot array: slot 0 is the root and slots 1 to 9 come from the ids in
 * sViewsWithIds. With no variables and no observed fields, the binding work reduces to setting and
 * clearing a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FriendItemBindingImpl extends FriendItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Each id's slot fixes which cast it meets in the private constructor, e.g. R.id.tv_name is slot
   * 8 and becomes tvName.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.ll_empty, 3);
    sViewsWithIds.put(R.id.ll_intimacy, 4);
    sViewsWithIds.put(R.id.rl_avatar, 5);
    sViewsWithIds.put(R.id.rl_avatar_border, 6);
    sViewsWithIds.put(R.id.tv_intimacy, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.tv_reminder, 9);
  }

  public final RelativeLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FriendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // This cast must match the row layout's top element, which is a RelativeLayout here rather
    // than a LinearLayout.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags from its initial -1 to 1 and queues a pass, which executeBindings later
    // ends by zeroing the flag.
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
    // Nothing is ever observed, since the constructor passed a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
