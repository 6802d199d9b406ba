/*
 * Holds eight views of a model list item, the item's llModel layout and seven text views, as final
 * fields set once by the constructor in the order the subclass passes its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (SwitchModelListFragment.kt).
 */
public abstract class SwitchModelItemBinding extends ViewDataBinding {
  /**
   * llModel has its own id and slot; the item's root is not one of these fields and is kept by the
   * subclass as mboundView0.
   */
  public final LinearLayout llModel;
  public final TextView tvConsumeExtra;
  public final TextView tvDefault;
  public final TextView tvElectricity;
  public final TextView tvPhantomStone;
  public final TextView tvSubtitle;
  public final TextView tvTitle;
  public final TextView tvTokenQuality;

  public SwitchModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llModel,
      TextView tvConsumeExtra,
      TextView tvDefault,
      TextView tvElectricity,
      TextView tvPhantomStone,
      TextView tvSubtitle,
      TextView tvTitle,
      TextView tvTokenQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llModel = llModel;
    this.tvConsumeExtra = tvConsumeExtra;
    this.tvDefault = tvDefault;
    this.tvElectricity = tvElectricity;
    this.tvPhantomStone = tvPhantomStone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTokenQuality = tvTokenQuality;
  }
}
