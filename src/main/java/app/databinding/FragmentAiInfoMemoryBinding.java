/*
 * Exposes six views: tvName, tvGender, ivTipsClose, a RecyclerView, and landName and layoutTips,
 * which are held only as plain View. The constructor stores each one after handing the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class FragmentAiInfoMemoryBinding extends ViewDataBinding {
  public final android.widget.TextView tvName;
  /**
   * Typed as View, so callers reach only View methods without a cast.
   */
  public final android.view.View landName;
  public final android.widget.TextView tvGender;
  public final android.view.View layoutTips;
  public final android.widget.ImageView ivTipsClose;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public FragmentAiInfoMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.view.View landName,
      android.widget.TextView tvGender,
      android.view.View layoutTips,
      android.widget.ImageView ivTipsClose,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.landName = landName;
    this.tvGender = tvGender;
    this.layoutTips = layoutTips;
    this.ivTipsClose = ivTipsClose;
    this.recyclerView = recyclerView;
  }
}
