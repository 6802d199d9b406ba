/*
 * Binds a layout whose root is a BLLinearLayout and which has four id-tagged views, and hands
 * those views to ItemImageBaseBinding. The one-pass tree scan in mapBindings feeds the array
 * constructor. That constructor tags the root and requests an initial rebind. No variables or
 * observed fields exist, so executeBindings only resets mDirtyFlags, and setVariable refuses every
 * id by returning false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class ItemActionBinding extends ItemImageBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the casts below: R.id.e1 is slot 1, R.id.Ga 2, R.id.r8 3 and
   * R.id.w9 4, with slot 0 reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.e1, 1);
    sViewsWithIds.put(R.id.Ga, 2);
    sViewsWithIds.put(R.id.r8, 3);
    sViewsWithIds.put(R.id.w9, 4);
  }

  public final BLLinearLayout rootLayout;

  /**
   * -1 means every bit dirty until invalidateAll narrows it to 0x1; hasPendingBindings only tests
   * for nonzero.
   */
  public long mDirtyFlags = -1L;

  public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the parent constructor's order: slot 1 as an ImageView, then slot 3, slot 4
    // and slot 2, so slot order and argument order differ.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (BLTextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (BLLinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this binding so a flag write here and the reset in executeBindings cannot
    // interleave.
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
