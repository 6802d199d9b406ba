/*
 * Holds a FrameLayout and an ImageView of an item layout as final fields, both assigned once in
 * the constructor from views a subclass supplies in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (RecvMsgDialogBinder.kt).
 */
public abstract class ItemOptionPicBinding extends ViewDataBinding {
  public final FrameLayout flOptionBorder;
  public final ImageView ivOptionPic;

  public ItemOptionPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOptionBorder,
      ImageView ivOptionPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOptionBorder = flOptionBorder;
    this.ivOptionPic = ivOptionPic;
  }
}
