/*
 * Holds final references to one image view and two text views of the service screen, stored
 * exactly as the constructor receives them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ServiceFragment.kt).
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  public final android.widget.ImageView v;
  public final android.widget.TextView x;
  public final android.widget.TextView y;

  public FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView v,
      android.widget.TextView x,
      android.widget.TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v = v;
    this.x = x;
    this.y = y;
  }
}
