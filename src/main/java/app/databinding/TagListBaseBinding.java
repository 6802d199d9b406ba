/*
 * Holds final references to five views of one layout: two TextViews, two BLTextViews and a
 * WrapLayout container.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class TagListBaseBinding extends ViewDataBinding {
  
  public final TextView titleText;
  
  public final BLTextView firstTag;
  
  public final TextView countText;
  
  public final BLTextView secondTag;
  
  public final WrapLayout tagLayout;
  
  /**
   * The arguments alternate between TextView and BLTextView, so subclasses must keep this exact
   * order to fill the right fields.
   */
  public TagListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, BLTextView firstTag, TextView countText, BLTextView secondTag,
      WrapLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstTag = firstTag;
    this.countText = countText;
    this.secondTag = secondTag;
    this.tagLayout = tagLayout;
  }
}
