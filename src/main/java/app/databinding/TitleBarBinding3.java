/*
 * Binds a layout with a LinearLayout root and five id-tagged views, handing them to
 * ItemBaseBinding2. A 6-slot mapBindings scan feeds the array constructor, which tags the root and
 * schedules an initial rebind. No variables or observed fields exist, so executeBindings only
 * clears mDirtyFlags, and setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class TitleBarBinding3 extends ItemBaseBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Shares ids with other layouts in this package, such as R.id.Ha and R.id.e1; slots are per
   * layout, so R.id.j is 5 here but 4 in ActionBarBinding.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.Ha, 1);
    sViewsWithIds.put(R.id.e1, 2);
    sViewsWithIds.put(R.id.f7, 3);
    sViewsWithIds.put(R.id.h, 4);
    sViewsWithIds.put(R.id.j, 5);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public TitleBarBinding3(DataBindingComponent bindingComponent, View root) {
    // The 6 is one root slot plus the five entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TitleBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced in argument order: slot 4 (R.id.h) and slot 5 (R.id.j) as BLTextViews, slot 2
    // (R.id.e1) as ImageView, slot 3 (R.id.f7) as AppCompatTextView and slot 1 (R.id.Ha) as
    // TextView.
    super(bindingComponent, root, 0, (BLTextView) bindings[4], (BLTextView) bindings[5], (ImageView) bindings[2], (AppCompatTextView) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock before requestRebind, so the scheduled pass sees a pending bind.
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
