/*
 * Holds six views of a link input item as final fields that a subclass sets once: an edit text, a
 * clear icon, their container, a submit button and two text views. getEtUrl is a second name for
 * the edit text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class ItemSearchInputBinding extends ViewDataBinding {
  public final AppCompatEditText input;
  /** The import dialog's link field. */
  public AppCompatEditText getEtUrl() { return input; }

  public final ImageView clearIcon;

  public final BLLinearLayout inputContainer;

  public final BLTextView submitButton;

  public final TextView hintText;

  public final TextView errorText;

  /**
   * Arguments are stored in parameter order. hintText and errorText are both TextView, so a
   * subclass that swaps them still compiles.
   */
  public ItemSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, ImageView clearIcon, BLLinearLayout inputContainer,
      BLTextView submitButton, TextView hintText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.clearIcon = clearIcon;
    this.inputContainer = inputContainer;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.errorText = errorText;
  }
}
