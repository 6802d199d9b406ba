/*
 * Binds a layout with a LinearLayout root and four id-mapped views that fill CommonBaseBinding's
 * icon, title, subtitle and detail fields. It holds no variables, so its dirty flag only records
 * whether a pass is still owed after construction or invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class OptionListBinding
  extends CommonBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewIdMap;
  public final LinearLayout container;
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.e9, 1);
    viewIdMap.put(R.id.Sa, 2);
    viewIdMap.put(R.id.e1, 3);
    viewIdMap.put(R.id.O6, 4);
  }
  
  public OptionListBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 5, includes, viewIdMap));
  }
  
  public OptionListBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Trace: R.id.e1 is slot 3 and becomes iconView, R.id.O6 is slot 4 and becomes titleView and
    // tvCancel, R.id.e9 is slot 1 and becomes subtitleView, and R.id.Sa is slot 2 and becomes
    // detailView.
    super(component, view, 0, (ImageView)bindings[3], (BLTextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    setRootTag(view);
    // Sets dirtyFlags to 1, replacing the initial -1, and schedules a pass.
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
