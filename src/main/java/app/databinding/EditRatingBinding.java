/*
 * Holds typed references to a rating entry row: an edit field, an image, a BLLinearLayout
 * container, a rating bar, a DrawableTextView, a BLTextView and two text views.
 * EditRatingBindingImpl supplies the views from an inflated tree, and this constructor only stores
 * them in final fields.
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
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.RatingBar;

public abstract class EditRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BLLinearLayout blLinearLayout;

  /**
   * This RatingBar is imported from the app's own view package, not android.widget, so its methods
   * come from that class.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final DrawableTextView drawableTextView;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public EditRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, ImageView imageView, BLLinearLayout blLinearLayout,
      RatingBar ratingBar, DrawableTextView drawableTextView, BLTextView blTextView,
      TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.blLinearLayout = blLinearLayout;
    this.ratingBar = ratingBar;
    this.drawableTextView = drawableTextView;
    this.blTextView = blTextView;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
