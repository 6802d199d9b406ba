/*
 * Binds a layout holding a container and two texts: mapBindings gathers the root and three id'd
 * views into four slots. The container and texts go to TextPairBaseBinding, and the root stays
 * here as rootLayout. With no variables or observed fields, binding only sets and clears a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class TwoTextItemBinding extends TextPairBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  public final RelativeLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.pair_container, 1);
    viewsWithIds.put(R.id.pair_second_text, 2);
    viewsWithIds.put(R.id.pair_first_text, 3);
  }

  public TwoTextItemBinding(DataBindingComponent bindingComponent, View view) {
    // Four slots: the root plus ids 1 to 3.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
  }

  public TwoTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // pair_first_text (slot 3) is passed before pair_second_text (slot 2). Both are cast to
    // TextView, so swapping the indices would still run and bind each view in the other's place.
    super(bindingComponent, view, 0, (BLLinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    rootLayout = (RelativeLayout) bindings[0];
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
