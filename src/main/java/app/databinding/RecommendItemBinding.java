/*
 * Holds an item's image and its LinearLayout as final fields; in the shown subclass, the
 * LinearLayout is the root view itself, not a child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
  public final ImageView ivPic;
  public final LinearLayout llContent;

  public RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llContent = llContent;
  }
}
