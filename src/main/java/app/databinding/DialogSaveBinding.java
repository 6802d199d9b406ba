/*
 * Exposes the save dialog's two TextViews, a cancel action and a save action, as public final
 * fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ServiceFragment.kt).
 */
public abstract class DialogSaveBinding extends ViewDataBinding {
  public final TextView tvCancel;
  public final TextView tvSave;

  public DialogSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }
}
