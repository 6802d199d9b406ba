/*
 * Turns an inflated list-item view into a NarrationItemBinding. mapBindings fills a 15-slot array
 * from the root's layout tag and the ids in sViewsWithIds. The private constructor casts slots 1
 * to 14 into the parent's fields and keeps slot 0 as the root. With no variables, a rebind only
 * resets the dirty flag.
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
public class NarrationItemBindingImpl extends NarrationItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the parent constructor's order, from 1 for btn_detail through 14 for
    // tv_user_name. Changing one here without the matching cast below binds the wrong view or
    // fails the cast.
    sViewsWithIds.put(R.id.btn_detail, 1);
    sViewsWithIds.put(R.id.iv_ai_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar_user, 3);
    sViewsWithIds.put(R.id.iv_like, 4);
    sViewsWithIds.put(R.id.iv_model_icon, 5);
    sViewsWithIds.put(R.id.iv_select, 6);
    sViewsWithIds.put(R.id.ll_ai_users, 7);
    sViewsWithIds.put(R.id.ll_tags, 8);
    sViewsWithIds.put(R.id.tv_content, 9);
    sViewsWithIds.put(R.id.tv_create_time, 10);
    sViewsWithIds.put(R.id.tv_like_total, 11);
    sViewsWithIds.put(R.id.tv_send_total, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tv_user_name, 14);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public NarrationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: the root plus fourteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private NarrationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the fields above are set before a rebind can be scheduled.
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
    // This layout declares no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag under the lock is the whole pass; hasPendingBindings reads the same flag
    // under the same lock, so it reports false once this has run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
