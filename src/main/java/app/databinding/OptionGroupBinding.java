/*
 * Holds references for an option group layout: four nested bindings, a BLRadioGroup, two
 * BLRadioButton fields, a title and two layouts. A subclass passes them all into the constructor,
 * which stores each in its final field; nested bindings are kept as binding objects, so their
 * views are reached through them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;

public abstract class OptionGroupBinding extends ViewDataBinding {
  /**
   * headerOne and headerTwo are bindings of different types, InputBaseBinding and
   * DoubleIncludeBinding.
   */
  @NonNull
  public final InputBaseBinding headerOne;

  @NonNull
  public final DoubleIncludeBinding headerTwo;

  /**
   * optionOne and optionTwo share the InputItemBinding type, so only constructor order separates
   * them.
   */
  @NonNull
  public final InputItemBinding optionOne;

  @NonNull
  public final InputItemBinding optionTwo;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final BLLinearLayout rootLayout;

  /**
   * radioFirst and radioSecond are both BLRadioButton, and radioGroup is stored separately;
   * nothing here checks that the buttons sit inside that group.
   */
  @NonNull
  public final BLRadioButton radioFirst;

  @NonNull
  public final BLRadioButton radioSecond;

  @NonNull
  public final BLRadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  public OptionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputBaseBinding headerOne, DoubleIncludeBinding headerTwo, InputItemBinding optionOne,
      InputItemBinding optionTwo, LinearLayout groupLayout, BLLinearLayout rootLayout,
      BLRadioButton radioFirst, BLRadioButton radioSecond, BLRadioGroup radioGroup,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerOne = headerOne;
    this.headerTwo = headerTwo;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.groupLayout = groupLayout;
    this.rootLayout = rootLayout;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }
}
