/*
 * Binds a LinearLayout root that includes a second layout, so it manages one nested binding next
 * to its own views. mapBindings inflates the include into slot 1 and the three id-tagged views
 * into slots 2 to 4. The constructor registers the nested binding with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each forward to that nested binding, so
 * the child is refreshed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class MineFragmentBinding extends IncludedItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The root (index 0) includes item_title_layout as binding index 1
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Include 0 sits under the root (index 0), uses the layout tag item_title_layout, fills
    // binding slot 1 and is inflated from R.layout.L1.
    sIncludes.setIncludes(0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{R.layout.L1});
    sViewsWithIds = new SparseIntArray();
    // Starts at 2 because slot 1 is taken by the include; R.id.Ha is 2, R.id.f7 3 and R.id.w9 4.
    sViewsWithIds.put(R.id.Ha, 2);
    sViewsWithIds.put(R.id.f7, 3);
    sViewsWithIds.put(R.id.w9, 4);
  }

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field slot, whose flag is bit 0x1; slot 1 is
    // cast to the nested binding type.
    super(bindingComponent, root, 1, (ItemInfoBinding2) bindings[1], (TextView) bindings[3], (BLTextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the nested binding to this one, so its rebind requests go through this binding.
    setContainedBinding(includedBlock);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 belongs to the single local field, so the full-rebind marker is 0x2.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so a full refresh covers both layouts.
    includedBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding is clean; a dirty child still makes the answer true, e.g. own
    // flags 0 and child pending gives true.
    if (includedBlock.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(includedBlock);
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
