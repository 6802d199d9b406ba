/*
 * Gathers an options screen's views and nested bindings: six InputItemBinding fields, one
 * OptionGroupBinding, two radio buttons, a RadioGroup, an icon, a ScrollView and a BLFrameLayout
 * root reference. All are final and filled once by the constructor from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRadioButton;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout rootLayout;

  @NonNull
  public final InputItemBinding optionOne;

  @NonNull
  public final InputItemBinding optionTwo;

  /**
   * optionGroup is itself an OptionGroupBinding, so it carries its own radioFirst, radioSecond and
   * radioGroup, reached as optionGroup.radioFirst and so on and distinct from the fields of the
   * same names here.
   */
  @NonNull
  public final OptionGroupBinding optionGroup;

  @NonNull
  public final InputItemBinding optionThree;

  @NonNull
  public final InputItemBinding optionFour;

  @NonNull
  public final InputItemBinding optionFive;

  @NonNull
  public final InputItemBinding optionSix;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BLRadioButton radioFirst;

  @NonNull
  public final BLRadioButton radioSecond;

  /**
   * Typed as a plain RadioGroup, whereas OptionGroupBinding's group is a BLRadioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The six InputItemBinding parameters are not contiguous: optionGroup sits between optionTwo and
   * optionThree, so a subclass must keep that order.
   */
  public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout rootLayout, InputItemBinding optionOne, InputItemBinding optionTwo,
      OptionGroupBinding optionGroup, InputItemBinding optionThree, InputItemBinding optionFour,
      InputItemBinding optionFive, InputItemBinding optionSix, ImageView icon,
      BLRadioButton radioFirst, BLRadioButton radioSecond, RadioGroup radioGroup,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionGroup = optionGroup;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.icon = icon;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
  }
}
