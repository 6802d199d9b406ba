/*
 * Holds typed references to a choice row: an edit field, three LinearLayouts, a BLRadioGroup with
 * three BLRadioButtons, two BLTextViews, a text view and an included title layout.
 * RadioGroupBindingImpl resolves these from the inflated tree, including the title's own binding,
 * and passes them to the constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;

public abstract class RadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final BLRadioButton radioButton;

  @NonNull
  public final BLRadioButton radioButton2;

  @NonNull
  public final BLRadioButton radioButton3;

  /**
   * Declared apart from the three buttons; the fields give no link between the group and the
   * buttons, so which buttons it holds comes from the layout.
   */
  @NonNull
  public final BLRadioGroup radioGroup;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A nested binding, not a view. RadioGroupBindingImpl registers it with setContainedBinding and
   * forwards invalidation and execution to it.
   */
  @NonNull
  public final ItemInfoBinding2 titleLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final BLTextView blTextView2;

  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, LinearLayout linearLayout, LinearLayout linearLayout2,
      BLRadioButton radioButton, BLRadioButton radioButton2, BLRadioButton radioButton3,
      BLRadioGroup radioGroup, LinearLayout linearLayout3, ItemInfoBinding2 titleLayout,
      TextView textView, BLTextView blTextView, BLTextView blTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.linearLayout3 = linearLayout3;
    this.titleLayout = titleLayout;
    this.textView = textView;
    this.blTextView = blTextView;
    this.blTextView2 = blTextView2;
  }
}
