package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ServiceFragment.kt).
 */
public abstract class DialogBinding extends ViewDataBinding {
  public final View v;
  public final View w;
  public final View x;
  public final View y;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View v,
      View w,
      View x,
      View y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }
}
