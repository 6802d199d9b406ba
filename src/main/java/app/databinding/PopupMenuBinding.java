package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class PopupMenuBinding extends ViewDataBinding {
  public final TextView tvMsg;

  public PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }
}
