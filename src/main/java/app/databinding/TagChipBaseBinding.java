/*
 * Holds a chip's two views, its outer BLLinearLayout from the imported background library and its
 * text view, as final fields set once by the constructor; it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * A chip: its background layout and its text.
 */
public abstract class TagChipBaseBinding extends ViewDataBinding {
  public final BLLinearLayout rootLayout;
  public final TextView textView;

  public TagChipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }
}
