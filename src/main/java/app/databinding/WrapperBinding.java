/*
 * Binds a layout consisting only of a LinearLayout root, with no ids, includes or variables,
 * through EmptyBaseBinding2, so each pass does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class WrapperBinding
  extends EmptyBaseBinding2
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null because no child is looked up by id, so mapBindings gets one slot, for the root.
   */
  public static final SparseIntArray viewIdMap = null;
  public final LinearLayout container;
  public long dirtyFlags = -1L;
  
  public WrapperBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 1, includes, viewIdMap));
  }
  
  public WrapperBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, 0);
    this.container = (LinearLayout)bindings[0];
    // Clears the root's tag after mapBindings has matched it, then stores this binding on the root
    // view.
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
  
  /**
   * Any nonzero dirty value counts as pending. Only executeBindings() clears it.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L)
      {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the initial -1 with 1, so hasPendingBindings() reports work until the next
      // executeBindings().
      this.dirtyFlags = 1L;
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
