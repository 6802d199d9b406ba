package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views its callers use (FriendFragment.kt).
 */
public abstract class FragmentFriendBinding extends ViewDataBinding {
  public final TextView btnAdd;
  public final RecyclerView rvFriends;

  public FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd,
      RecyclerView rvFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rvFriends = rvFriends;
  }
}
