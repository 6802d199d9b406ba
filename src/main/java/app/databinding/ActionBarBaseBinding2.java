/*
 * Holds four views of one layout as public final fields, so callers reach them without searching
 * the view tree. A concrete subclass such as ActionBarBinding finds the views, casts them and
 * passes them in; this class only stores them, in the order given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ActionBarBaseBinding2 extends ViewDataBinding {
  public final BLTextView actionButton;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ActionBarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView actionButton, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
