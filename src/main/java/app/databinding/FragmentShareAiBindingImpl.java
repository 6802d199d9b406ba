/*
 * Looks up the share screen's twelve views by id in an inflated layout and hands them, cast to
 * their types, to the base class. No data is bound. invalidateAll sets the single dirty bit and
 * requests a pass, and executeBindings only clears that bit.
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
public class FragmentShareAiBindingImpl extends FragmentShareAiBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids map to slots 1 to 12 in the order of the constructor's casts. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_save, 1);
    sViewsWithIds.put(R.id.btn_save_bitmap, 2);
    sViewsWithIds.put(R.id.btn_share, 3);
    sViewsWithIds.put(R.id.btn_share_bitmap, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
    sViewsWithIds.put(R.id.iv_cover, 6);
    sViewsWithIds.put(R.id.iv_qr_code, 7);
    sViewsWithIds.put(R.id.iv_share_bitmap, 8);
    sViewsWithIds.put(R.id.tv_deadline, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_phantom_stone, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
  }

  public final LinearLayout mboundView0;
  /**
   * Any nonzero value means a pass is pending. Only bit 0x1 is ever set after construction.
   */
  public long mDirtyFlags = -1L;

  public FragmentShareAiBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root plus twelve views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentShareAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at its slot. For example, slot 5 must be an ImageView, or
    // a ClassCastException is thrown during inflation.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's lookup tag so the tag is free for other use.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
