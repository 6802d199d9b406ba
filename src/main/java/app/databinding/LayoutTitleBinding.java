/*
 * Holds typed references to a minimal title layout: a BLLinearLayout container and one text view,
 * both stored in final fields by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout blLinearLayout;

  @NonNull
  public final TextView textView;

  public LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout blLinearLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blLinearLayout = blLinearLayout;
    this.textView = textView;
  }
}
