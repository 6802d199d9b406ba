/*
 * Holds four views of an item row as final fields: two ImageViews (cbCheck and cbStar), the custom
 * FoldTextView tvContent and the TextView tvTitle. ItemAiMemoryBindingImpl finds them, and the
 * constructor stores them after handing the bookkeeping to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class ItemAiMemoryBinding extends ViewDataBinding {
  public final android.widget.ImageView cbCheck;
  public final android.widget.ImageView cbStar;
  public final com.welledor.huanhuan.view.FoldTextView tvContent;
  public final android.widget.TextView tvTitle;

  public ItemAiMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cbCheck,
      android.widget.ImageView cbStar,
      com.welledor.huanhuan.view.FoldTextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.cbStar = cbStar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
