/*
 * Binds a profile layout of 15 mapped views to the fields of ProfileBaseBinding2 without applying
 * any values. The root view becomes the chatLayout field, and the other 14 views are found by id.
 * The layout has no includes, variables or expressions, so the dirty flag only records that a
 * rebind was requested, and executeBindings clears it without touching any view.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class ProfileBinding2 extends ProfileBaseBinding2 {
  
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at -1, but the constructor's invalidateAll resets it to 1, and executeBindings sets it
   * back to 0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Ids map to slots 1 to 14. Slot 0 is the root view, which has no entry here.
    sparseIntArray.put(R.id.container, 1);
    sViewsWithIds.put(R.id.avatar_image, 2);
    sViewsWithIds.put(R.id.follow_button, 3);
    sViewsWithIds.put(R.id.follow_layout, 4);
    sViewsWithIds.put(R.id.message_button, 5);
    sViewsWithIds.put(R.id.left_icon, 6);
    sViewsWithIds.put(R.id.action_button, 7);
    sViewsWithIds.put(R.id.count_text, 8);
    sViewsWithIds.put(R.id.footer_layout, 9);
    sViewsWithIds.put(R.id.name_text, 10);
    sViewsWithIds.put(R.id.info_layout, 11);
    sViewsWithIds.put(R.id.desc_text, 12);
    sViewsWithIds.put(R.id.id_text, 13);
    sViewsWithIds.put(R.id.right_icon, 14);
  }
  
  public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, 
          sViewsWithIds));
  }
  
  public ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, slot 6 becomes
    // leftIcon, slot 14 becomes rightIcon, and slot 0, the root, becomes chatLayout.
    super(bindingComponent, root, 0, (FrameLayout)bindings[1], (RoundImageView)bindings[2], (ImageView)bindings[6], (ImageView)bindings[14], (LinearLayout)bindings[11], (BLLinearLayout)bindings[4], (BLLinearLayout)bindings[0], (BLTextView)bindings[3], (BLTextView)bindings[5], (TextView)bindings[10], (TextView)bindings[13], (BLTextView)bindings[7], (TextView)bindings[8], (TextView)bindings[12], (LinearLayout)bindings[9]);
    // The root was found by its binding tag; with the reference kept, the tag is reset to null.
    this.chatLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Only this binding's flag matters; there are no child bindings to ask.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
