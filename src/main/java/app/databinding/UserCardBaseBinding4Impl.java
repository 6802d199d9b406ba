/*
 * Builds a UserCardBaseBinding4 over an inflated layout whose root is a LinearLayout. The public
 * constructor lets mapBindings fill an eleven-slot array, and the private one casts each slot to
 * its view and passes slots 1 to 10 to the parent. invalidateAll then schedules the first pass,
 * which only clears mDirtyFlags because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class UserCardBaseBinding4Impl extends UserCardBaseBinding4 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, so the numbers
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_frame, 1);
    sViewsWithIds.put(R.id.bottom_frame, 2);
    sViewsWithIds.put(R.id.cover_image, 3);
    sViewsWithIds.put(R.id.left_avatar, 4);
    sViewsWithIds.put(R.id.right_avatar, 5);
    sViewsWithIds.put(R.id.badge_icon, 6);
    sViewsWithIds.put(R.id.left_panel, 7);
    sViewsWithIds.put(R.id.right_panel, 8);
    sViewsWithIds.put(R.id.footer_panel, 9);
    sViewsWithIds.put(R.id.name_text, 10);
  }

  public final LinearLayout mboundView0;
  /**
   * invalidateAll sets this to 0x1 and executeBindings sets it back to 0; hasPendingBindings
   * reports any nonzero value as pending.
   */
  public long mDirtyFlags = -1L;

  public UserCardBaseBinding4Impl(DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: the root plus the ten ids, one more than the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private UserCardBaseBinding4Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BLFrameLayout) bindings[1]
        , (BLFrameLayout) bindings[2]
        , (BLImageView) bindings[3]
        , (CircleImageView) bindings[4]
        , (CircleImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (BLLinearLayout) bindings[9]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings read on the root, and setRootTag then ties the root view to this
    // binding.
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
    // The layout declares no variables, so every variableId is rejected.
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
