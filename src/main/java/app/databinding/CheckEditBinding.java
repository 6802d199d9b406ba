/*
 * Holds typed references to the views of one form-style layout: a check box, two edit fields, a
 * linear container, several text views and an included title layout. Callers reach these views
 * through the references instead of looking them up by id. The class is abstract; a subclass
 * resolves the views from the inflated tree and hands them to the constructor, which stores each
 * one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class CheckEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refers to the binding of an included layout, not to a single view, so the title's own views
   * are reached through this object.
   */
  @NonNull
  public final ItemInfoBinding2 titleLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final BLTextView blTextView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public CheckEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatEditText editText, AppCompatEditText editText2,
      LinearLayout linearLayout, ItemInfoBinding2 titleLayout, TextView textView,
      BLTextView blTextView, BLTextView blTextView2, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.editText = editText;
    this.editText2 = editText2;
    this.linearLayout = linearLayout;
    this.titleLayout = titleLayout;
    this.textView = textView;
    this.blTextView = blTextView;
    this.blTextView2 = blTextView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
