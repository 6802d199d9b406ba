/*
 * Binds a layout of three BLTextView buttons inside a root BLLinearLayout and hands them to
 * TextTabsBaseBinding. There are no includes, variables or expressions, so the dirty flag only
 * tracks that a rebind was requested, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class TextTabsBinding extends TextTabsBaseBinding {
  
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final BLLinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slot numbers do not follow button order: the second button is slot 1, the third is slot 2
    // and the first is slot 3. Slot 0 is the root.
    sparseIntArray.put(R.id.second_button, 1);
    sViewsWithIds.put(R.id.third_button, 2);
    sViewsWithIds.put(R.id.first_button, 3);
  }
  
  public TextTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, 
          sViewsWithIds));
  }
  
  public TextTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing slots 3, 1 and 2 puts the first, second and third buttons into firstButton,
    // secondButton and thirdButton in that order.
    super(bindingComponent, root, 0, (BLTextView)bindings[3], (BLTextView)bindings[1], (BLTextView)bindings[2]);
    this.mboundView0 = (BLLinearLayout)bindings[0];
    // The root was found by its binding tag; the tag is reset once the reference is stored.
    this.mboundView0.setTag(null);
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
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clears the flag; no view needs updating.
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
