package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

/**
 * Layout with no mapped ids. viewIdMap is null and the bindings array holds only the root, hence
 * size 1.
 */
public class WrapperBinding
  extends EmptyBaseBinding2
{
  public static final ViewDataBinding.i_2 includes = null;
  public static final SparseIntArray viewIdMap = null;
  public final LinearLayout container;
  public long dirtyFlags = -1L;
  
  public WrapperBinding(f_2 component, View view)
  {
    this(component, view, B(component, view, 1, includes, viewIdMap));
  }
  
  public WrapperBinding(f_2 component, View view, Object[] bindings)
  {
    super(component, view, 0);
    // The root comes from slot 0. The cast fails if the layout root is not a LinearLayout.
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    K(view);
    y();
  }
  
  @Override
  public void o()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
  }
  
  /**
   * Any nonzero dirty value counts as pending. Only o() clears it.
   */
  @Override
  public boolean x()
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
  public void y()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    G();
  }
}
