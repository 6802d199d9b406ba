/*
 * Holds the popup's two TextViews as final fields, which a subclass supplies through the
 * constructor in the order the fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class PopupMenuBinding extends ViewDataBinding {
  public final TextView tvBacktrack;
  public final TextView tvCopy;

  public PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBacktrack,
      TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBacktrack = tvBacktrack;
    this.tvCopy = tvCopy;
  }
}
