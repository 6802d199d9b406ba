/*
 * Holds an icon ImageView and a caption TextView for a data binding. The constructor hands setup
 * to ViewDataBinding and stores both views, and getIvLoading returns the same icon under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ImageView icon;

  /** The loading dialogs call the icon by this name. */
  public ImageView getIvLoading() { return icon; }

  public final TextView caption;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.caption = caption;
  }
}
