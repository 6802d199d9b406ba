package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views its callers use (ChatFragment.kt).
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
  public final ImageView ivSend;
  public final LinearLayout llInput;
  public final RecyclerView recyclerView;
  public final LinearLayout titleBar;

  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSend,
      LinearLayout llInput,
      RecyclerView recyclerView,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSend = ivSend;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
