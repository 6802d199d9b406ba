/*
 * Holds final references to the pay dialog's payment-type RadioGroup and its pay text. The
 * subclass supplies both once.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (PayUtil.kt).
 */
public abstract class DialogPayBinding extends ViewDataBinding {
  public final RadioGroup rgPayType;
  public final TextView tvPay;

  /**
   * Superclass setup runs before the two views are stored.
   */
  public DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgPayType,
      TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgPayType = rgPayType;
    this.tvPay = tvPay;
  }
}
