/*
 * Holds typed references to an edit row with an image: one edit field, an image view, a
 * BLLinearLayout container, a BLTextView and two text views. A subclass resolves them from the
 * inflated tree and passes them to the constructor, which keeps each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class EditImageInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BLLinearLayout blLinearLayout;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Each final field is assigned exactly once here, after the base constructor has run.
   */
  public EditImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, ImageView imageView, BLLinearLayout blLinearLayout,
      BLTextView blTextView, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.blLinearLayout = blLinearLayout;
    this.blTextView = blTextView;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
