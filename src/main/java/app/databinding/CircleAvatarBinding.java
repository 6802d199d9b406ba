/*
 * Holds typed references to an avatar row's views: a circular image, two image views, a
 * BLLinearLayout container, two text views and a plain divider view. A subclass finds the views in
 * the inflated tree and passes them to the constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLLinearLayout;

public abstract class CircleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final BLLinearLayout blLinearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View dividerView;

  /**
   * Arguments arrive in field order, and the base class gets the binding component, root and local
   * field count before any field is set.
   */
  public CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ImageView imageView, ImageView imageView2,
      BLLinearLayout blLinearLayout, TextView textView, TextView textView2, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.blLinearLayout = blLinearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.dividerView = dividerView;
  }
}
