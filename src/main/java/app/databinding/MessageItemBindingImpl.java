/*
 * Binds a message row layout: mapBindings walks the inflated tree into 14 slots, the root
 * LinearLayout at 0 and the thirteen views listed in sViewsWithIds at 1 to 13, and the private
 * constructor casts those thirteen into MessageItemBinding's fields in slot order. The layout has
 * no variables or observed fields, so mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class MessageItemBindingImpl extends MessageItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow the superclass parameter order, so fl_avatar at 1 becomes flAvatar and tv_name
    // at 13 becomes tvName.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_avatar, 1);
    sViewsWithIds.put(R.id.fl_avatar_year, 2);
    sViewsWithIds.put(R.id.iv_online, 3);
    sViewsWithIds.put(R.id.iv_user_avatar, 4);
    sViewsWithIds.put(R.id.iv_user_avatar_year, 5);
    sViewsWithIds.put(R.id.iv_vip, 6);
    sViewsWithIds.put(R.id.ll_bubble, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.ll_msg, 9);
    sViewsWithIds.put(R.id.ll_notice, 10);
    sViewsWithIds.put(R.id.ll_tags, 11);
    sViewsWithIds.put(R.id.tv_msg, 12);
    sViewsWithIds.put(R.id.tv_name, 13);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 = the root at slot 0 plus thirteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4 and 5 must be CircleImageViews and slot 10 a TextView in the layout, or the casts
    // throw ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[3]
        , (CircleImageView) bindings[4]
        , (CircleImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass, which only resets the flag.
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
    // No variable ids exist, so all are refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag under the same lock that invalidateAll uses.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
