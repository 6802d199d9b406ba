/*
 * Abstract base holding six view references, each set once by the constructor and never
 * reassigned. AiInfoMemoryBindingImpl supplies them by position.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class AiInfoMemoryBinding extends ViewDataBinding {
  public final android.view.View x;
  public final android.widget.TextView B;
  public final android.view.View y;
  public final android.widget.TextView C;
  public final android.view.View A;
  public final android.widget.ImageView w;

  /**
   * Parameters map by position to the fields in declaration order, so the subclass must pass its
   * slots 1 to 6 in exactly this order.
   */
  public AiInfoMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View x,
      android.widget.TextView B,
      android.view.View y,
      android.widget.TextView C,
      android.view.View A,
      android.widget.ImageView w) {
    super(_bindingComponent, _root, _localFieldCount);
    this.x = x;
    this.B = B;
    this.y = y;
    this.C = C;
    this.A = A;
    this.w = w;
  }
}
