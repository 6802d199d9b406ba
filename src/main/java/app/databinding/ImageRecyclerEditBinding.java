/*
 * Holds typed references to an edit layout that pairs an edit field with a BLImageView, a
 * RecycleViewCustomer list and a text view. A subclass resolves them from the inflated tree and
 * passes them to the constructor, which stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.welledor.huanhuan.view.RecycleViewCustomer;

public abstract class ImageRecyclerEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final BLImageView blImageView;

  @NonNull
  public final RecycleViewCustomer recycleView;

  @NonNull
  public final TextView textView;

  /**
   * Fields are final, so the constructor is the only place they are set.
   */
  public ImageRecyclerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, BLImageView blImageView, RecycleViewCustomer recycleView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.blImageView = blImageView;
    this.recycleView = recycleView;
    this.textView = textView;
  }
}
