/*
 * Holds typed references to a title row: an image, a BLLinearLayout container and two text views.
 * ImageTitleBindingImpl resolves these from an inflated tree and passes them in, and the
 * constructor stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class ImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BLLinearLayout blLinearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, BLLinearLayout blLinearLayout, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.blLinearLayout = blLinearLayout;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
