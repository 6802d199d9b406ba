/*
 * Creates the score dialog's binding from an inflated root. It searches the tree once for six ids,
 * casts each view it finds to its field type, and tags the root so this binding can be retrieved
 * from it. The dirty flag is the only state that changes: it starts full, becomes 0x1 after
 * invalidateAll and becomes 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.welledor.huanhuan.view.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class DialogAppScoreBindingImpl extends DialogAppScoreBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each id to an array slot from 1 to 6. Slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.comment_input, 3);
    sViewsWithIds.put(R.id.rating_bar, 4);
    sViewsWithIds.put(R.id.success_icon, 5);
    sViewsWithIds.put(R.id.title, 6);
  }

  public final LinearLayout mboundView0;
  /**
   * With all bits set, hasPendingBindings reports true from the moment the object exists.
   */
  public long mDirtyFlags = -1L;

  public DialogAppScoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 7 is the six views with ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAppScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (RatingBar) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        );
    // The root is cast to LinearLayout, so a layout with another root type fails here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests a rebind after setting the flag to 0x1. The resulting executeBindings only clears
    // the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is rejected, because this layout binds no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always reports that nothing needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Setting the flag to 0 under the lock ends the pending state that invalidateAll started.
      mDirtyFlags = 0;
    }
  }
}
