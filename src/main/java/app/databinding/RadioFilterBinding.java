/*
 * Binds the choice layout, whose root is a LinearLayout, and fills RadioFilterBaseBinding's six
 * fields. mapBindings scans the tree into a 7-slot array, and each slot is cast to its field type.
 * The constructor then clears the root's tag, stores this binding on the root and calls
 * invalidateAll. That call schedules a rebind, which only resets the dirty flag because no
 * variables are declared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class RadioFilterBinding extends RadioFilterBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; R.id.Ha fills 1, R.id.e1 2, R.id.n5 3, R.id.t5 4, R.id.d5 5 and R.id.N7 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Ha, 1);
    sViewsWithIds.put(R.id.e1, 2);
    sViewsWithIds.put(R.id.n5, 3);
    sViewsWithIds.put(R.id.t5, 4);
    sViewsWithIds.put(R.id.d5, 5);
    sViewsWithIds.put(R.id.N7, 6);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public RadioFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RadioFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced: slot 2 becomes iconView, 5 (R.id.d5) leftRadio, 3 (R.id.n5) optionGroup, 4 (R.id.t5)
    // rightRadio, 6 (R.id.N7) confirmButton and 1 (R.id.Ha) hintText.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (BLRadioButton) bindings[5], (RadioGroup) bindings[3], (BLRadioButton) bindings[4], (BLTextView) bindings[6], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that marked the root for mapBindings.
    this.rootLayout.setTag(null);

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

  /**
   * Reads the flag under the same lock the writers use, so a concurrent invalidateAll is either
   * fully seen or not at all.
   */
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
