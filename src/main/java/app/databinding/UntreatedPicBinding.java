/*
 * Holds four views, three images and a LinearLayout that the subclass fills from the layout's
 * root, as final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class UntreatedPicBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final ImageView ivMorePic;
  public final ImageView ivUntreatedPic;
  public final LinearLayout llUntreatedPic;

  /**
   * The argument order must match the slot casts in the subclass, where the LinearLayout comes
   * last but is slot 0.
   */
  public UntreatedPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivMorePic,
      ImageView ivUntreatedPic,
      LinearLayout llUntreatedPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMorePic = ivMorePic;
    this.ivUntreatedPic = ivUntreatedPic;
    this.llUntreatedPic = llUntreatedPic;
  }
}
