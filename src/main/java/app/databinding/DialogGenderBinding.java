package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt, GenderDialogBinder.kt).
 */
public abstract class DialogGenderBinding extends ViewDataBinding {
  public final View A;
  public final View v;
  public final View w;
  public final View x;
  public final View y;
  public final View z;

  public DialogGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View A,
      View v,
      View w,
      View x,
      View y,
      View z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
