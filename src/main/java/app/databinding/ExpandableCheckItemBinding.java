/*
 * Binds an expandable item with a check box: mapBindings gathers the root and four id'd views into
 * five slots. The four views go up to ExpandableItemBaseBinding and the root stays here as
 * rootLayout. With no variables or observed fields, a dirty flag is the only binding state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class ExpandableCheckItemBinding extends ExpandableItemBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  /**
   * Slot 0, the root view; this class holds it, and it is not passed to the base.
   */
  public final BLLinearLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.expandable_content, 1);
    viewsWithIds.put(R.id.item_label, 2);
    viewsWithIds.put(R.id.item_check, 3);
    viewsWithIds.put(R.id.item_icon, 4);
  }

  public ExpandableCheckItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
  }

  public ExpandableCheckItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Base order, not slot order: item_icon (slot 4) goes first, then item_check (3),
    // expandable_content (1) and item_label (2).
    super(bindingComponent, view, 0, (ImageView) bindings[4], (BLCheckBox) bindings[3], (ExpandableTextView) bindings[1], (TextView) bindings[2]);
    rootLayout = (BLLinearLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
