/*
 * Holds final references to four views of one layout: a BLTextView, an ImageView, a LinearLayout
 * and a TextView, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
  
  public final BLTextView actionButton;
  
  public final ImageView iconView;
  
  public final LinearLayout contentLayout;
  
  public final TextView labelText;
  
  /**
   * The first three arguments go to ViewDataBinding; the four views are stored unchanged.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView actionButton, ImageView iconView, LinearLayout contentLayout,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }
}
