package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * Binding for a layout with a RelativeLayout root and six views mapped by id. It has no variables,
 * so executeBindings() has nothing to evaluate and only clears the dirty flag.
 */
public class ProfileMenuBinding
  extends ButtonBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;
  public final RelativeLayout rootLayout;
  
  /**
   * Ids map to slots 1 to 6 of the bindings array. The root takes slot 0, so the array size passed
   * to B is 7.
   */
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.h3, 1);
    viewIdMap.put(R.id.O6, 2);
    viewIdMap.put(R.id.k7, 3);
    viewIdMap.put(R.id.Q3, 4);
    viewIdMap.put(R.id.C1, 5);
    viewIdMap.put(R.id.Ga, 6);
  }
  
  public ProfileMenuBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 7, includes, viewIdMap));
  }
  
  public ProfileMenuBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots are passed in superclass parameter order, not slot order. Each cast must match the
    // view type under that slot's id, or construction throws ClassCastException.
    super(component, view, 0, (ImageView)bindings[5], (BLLinearLayout)bindings[1], (BLLinearLayout)bindings[4], (BLTextView)bindings[2], (BLTextView)bindings[3], (TextView)bindings[6]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // dirtyFlags starts at -1 and invalidateAll() sets it to 1, so hasPendingBindings() reports pending work until executeBindings() clears
    // it to 0.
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
