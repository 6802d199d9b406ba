/*
 * Keeps six views of a two-option choice layout as public final fields: an icon, two radio
 * buttons, their RadioGroup, a confirm button and a hint text. A subclass finds the views and
 * passes them in, and the constructor stores each unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLTextView;

public abstract class RadioFilterBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final BLRadioButton leftRadio;

  public final RadioGroup optionGroup;

  public final BLRadioButton rightRadio;

  public final BLTextView confirmButton;

  public final TextView hintText;

  /**
   * leftRadio and rightRadio share a type, so swapping their positions compiles but exchanges the
   * two buttons.
   */
  public RadioFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, BLRadioButton leftRadio, RadioGroup optionGroup, BLRadioButton rightRadio,
      BLTextView confirmButton, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.leftRadio = leftRadio;
    this.optionGroup = optionGroup;
    this.rightRadio = rightRadio;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
  }
}
