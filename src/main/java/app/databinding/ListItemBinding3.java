/*
 * Binds a layout whose BLLinearLayout root and six id-mapped views go to MultiTextBaseBinding.
 * With no variables or observed fields, executeBindings() only clears the dirty flag that
 * construction and invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class ListItemBinding3
  extends MultiTextBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;
  
  static
  {
    // Ids take slots 1 to 6; slot 0 is the root, which is cast to BLLinearLayout below.
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.L1, 1);
    viewIdMap.put(R.id.U8, 2);
    viewIdMap.put(R.id.Ra, 3);
    viewIdMap.put(R.id.M6, 4);
    viewIdMap.put(R.id.G9, 5);
    viewIdMap.put(R.id.xa, 6);
  }
  
  public ListItemBinding3(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 7, includes, viewIdMap));
  }
  
  public ListItemBinding3(DataBindingComponent component, View view, Object[] bindings)
  {
    // The root from slot 0 goes to the base class as its second argument, after the slot 1
    // ImageView; the five TextViews follow in slot order 4, 2, 5, 6, 3.
    super(component, view, 0, (ImageView)bindings[1], (BLLinearLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[3]);
    // container is inherited from the base class rather than declared here.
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
