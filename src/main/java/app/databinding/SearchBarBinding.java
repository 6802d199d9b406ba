/*
 * Binds the search bar layout: mapBindings collects the root and eight id'd views into nine slots.
 * The second constructor casts slots 1 to 8 into SearchBarBaseBinding's fields and keeps the root
 * as rootLayout. No variables or observed fields exist, so the binding cycle only sets and clears
 * a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class SearchBarBinding extends SearchBarBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  /**
   * -1 has every bit set, so the binding counts as pending from construction.
   */
  public long dirtyFlags = -1;

  public final RelativeLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.left_container, 1);
    viewsWithIds.put(R.id.clear_icon, 2);
    viewsWithIds.put(R.id.tv_confirm, 3);
    viewsWithIds.put(R.id.et_edit, 4);
    viewsWithIds.put(R.id.tv_count, 5);
    viewsWithIds.put(R.id.right_container, 6);
    viewsWithIds.put(R.id.voice_icon, 7);
    viewsWithIds.put(R.id.history_text, 8);
  }

  public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
    // Nine slots: the root plus ids 1 to 8.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
  }

  public SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast reads the slot its id was given above. For example, et_edit is slot 4 but
    // goes first. Renumbering viewsWithIds means updating these indices.
    super(bindingComponent, view, 0, (AppCompatEditText) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7], (BLLinearLayout) bindings[1], (BLLinearLayout) bindings[6], (BLTextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8]);
    // The root from slot 0, held here and not passed to the base.
    rootLayout = (RelativeLayout) bindings[0];
    // Cleared after mapBindings has read it; setRootTag then ties the view to this binding.
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound from data, so a pass only resets the flag that hasPendingBindings reads.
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
    // The layout has no variables, so every variableId gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
