/*
 * Binds the list row layout: mapBindings collects the root and eight id'd views into nine slots.
 * The second constructor casts slots 1 to 8 into ListItemBaseBinding's fields and keeps the root
 * as rootLayout. With no variables or observed fields, the dirty flag is the whole binding state:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class ListItemBinding extends ListItemBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  public final LinearLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_text, 1);
    viewsWithIds.put(R.id.status_text, 2);
    viewsWithIds.put(R.id.subtitle_text, 3);
    viewsWithIds.put(R.id.time_text, 4);
    viewsWithIds.put(R.id.count_text, 5);
    viewsWithIds.put(R.id.item_avatar, 6);
    viewsWithIds.put(R.id.select_box, 7);
    viewsWithIds.put(R.id.action_text, 8);
  }

  public ListItemBinding(DataBindingComponent bindingComponent, View view) {
    // Nine slots: the root plus ids 1 to 8. A new id needs this count raised.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
  }

  public ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // item_avatar (slot 6) fills ivModelIcon. status_text (slot 2) goes last because statusText is
    // the base constructor's last parameter.
    super(bindingComponent, view, 0, (BLTextView) bindings[8], (CheckBox) bindings[7], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
    rootLayout = (LinearLayout) bindings[0];
    // mapBindings has already read the root's tag, so it can be cleared here.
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
