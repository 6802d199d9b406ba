/*
 * Finds the unlock panel views once. mapBindings fills fourteen slots: slot 0 is the LinearLayout
 * root and slots 1 to 13 come from the ids in sViewsWithIds. The private constructor casts each
 * slot for the base class in the order its constructor lists them. No variables exist, so
 * invalidateAll just sets one dirty bit and executeBindings only clears it.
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

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class UnlockStoryBindingImpl extends UnlockStoryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.btn_unlock, 2);
    sViewsWithIds.put(R.id.fl_bg, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.iv_lock_state, 5);
    sViewsWithIds.put(R.id.iv_pic, 6);
    sViewsWithIds.put(R.id.ll_lock, 7);
    sViewsWithIds.put(R.id.ll_pic_info, 8);
    sViewsWithIds.put(R.id.ll_unlocked, 9);
    // Slot 10 is cast to ExpandableTextView, so the view with id tv_pic_desc must be that class or
    // the constructor throws ClassCastException.
    sViewsWithIds.put(R.id.tv_pic_desc, 10);
    sViewsWithIds.put(R.id.tv_pic_title, 11);
    sViewsWithIds.put(R.id.tv_stone_count, 12);
    sViewsWithIds.put(R.id.tv_unlock, 13);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public UnlockStoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 slots: the root plus the thirteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private UnlockStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag from inflation before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the single bit rather than OR-ing; with no other bits in use, nothing is lost.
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
    // Returns false for every id; this binding has no variables.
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
