/*
 * Base binding with no view fields of its own; it only forwards the constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding2
  extends ViewDataBinding
{
  public EmptyBaseBinding2(Object component, View view, int localFieldCount)
  {
    super(component, view, localFieldCount);
  }
}
