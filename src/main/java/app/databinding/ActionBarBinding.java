/*
 * Binds a layout whose root is a LinearLayout and which has four id-tagged views. The two-argument
 * constructor scans the root once with mapBindings. The three-argument constructor casts the
 * resulting array into fields, tags the root with this binding and marks everything dirty. The
 * layout has no variables or observed fields, so executeBindings only clears the dirty flag and a
 * rebind never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class ActionBarBinding extends ActionBarBaseBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so R.id.Ha
   * lands at 1 and R.id.j at 4, and the array length passed below must be 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Ha, 1);
    sViewsWithIds.put(R.id.e1, 2);
    sViewsWithIds.put(R.id.f7, 3);
    sViewsWithIds.put(R.id.j, 4);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts at -1 with all bits set and becomes 0x1 once the constructor calls invalidateAll; any
   * nonzero value reports pending bindings.
   */
  public long mDirtyFlags = -1L;

  public ActionBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (R.id.j) becomes actionButton, 2 (R.id.e1) iconView, 3 (R.id.f7) titleText and 1
    // (R.id.Ha) subtitleText; a slot no view filled stays null and yields a null field.
    super(bindingComponent, root, 0, (BLTextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock before requestRebind, so the scheduled pass sees the dirty bit.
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
