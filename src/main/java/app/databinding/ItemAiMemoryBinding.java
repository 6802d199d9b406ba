package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class ItemAiMemoryBinding extends ViewDataBinding {
  public final ImageView cbCheck;
  public final ImageView cbStar;
  public final RecyclerView recyclerView;
  public final TextView tvContent;
  public final TextView tvTitle;

  public ItemAiMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbCheck,
      ImageView cbStar,
      RecyclerView recyclerView,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.cbStar = cbStar;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
