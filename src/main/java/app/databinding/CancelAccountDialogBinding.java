/*
 * Abstract base exposing the two TextViews of a dialog layout, btnCancel and btnConfirm.
 * CancelAccountDialogBindingImpl sets them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (FindActivity.kt).
 */
public abstract class CancelAccountDialogBinding extends ViewDataBinding {
  public final TextView btnCancel;
  public final TextView btnConfirm;

  /**
   * The first argument becomes btnCancel and the second becomes btnConfirm.
   */
  public CancelAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }
}
