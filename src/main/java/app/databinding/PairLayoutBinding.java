/*
 * Binds a layout whose BLLinearLayout root contains two id-mapped BLLinearLayouts, which
 * TwoPanelBaseBinding exposes as the left and right panels. No variables are bound, so each pass
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class PairLayoutBinding
  extends TwoPanelBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;
  public final BLLinearLayout rootLayout;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    // R.id.k3 takes slot 1 and R.id.l3 takes slot 2; slot 0 is reserved for the root.
    idMap.put(R.id.k3, 1);
    viewIdMap.put(R.id.l3, 2);
  }
  
  public PairLayoutBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 3, includes, viewIdMap));
  }
  
  public PairLayoutBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slot 1 becomes leftPanel and slot 2 becomes rightPanel; the root is kept here as rootLayout,
    // not in the base class.
    super(component, view, 0, (BLLinearLayout)bindings[1], (BLLinearLayout)bindings[2]);
    this.rootLayout = (BLLinearLayout)bindings[0];
    this.rootLayout.setTag(null);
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
      this.dirtyFlags = 1L;
    }
    // Schedules a pass even though executeBindings() has only the flag to clear.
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
