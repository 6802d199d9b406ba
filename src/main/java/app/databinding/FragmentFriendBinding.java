/*
 * Exposes a layout's views to callers: btnAdd, tvSortType, a SmartRefreshLayout, a RecyclerView,
 * removeArea as a plain View, and five nested FriendItemBinding instances. The constructor only
 * stores each reference after passing the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views its callers use (FriendFragment.kt); topFriend1 to topFriend5 are the included
 * item_friend slots.
 */
public abstract class FragmentFriendBinding extends ViewDataBinding {
  public final TextView btnAdd;
  public final SmartRefreshLayout refreshLayout;
  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  public final View removeArea;
  public final RecyclerView rvFriends;
  public final FriendItemBinding topFriend1;
  public final FriendItemBinding topFriend2;
  public final FriendItemBinding topFriend3;
  public final FriendItemBinding topFriend4;
  public final FriendItemBinding topFriend5;
  public final TextView tvSortType;

  /**
   * topFriend1 to topFriend5 share one type and come in a row, so passing them out of order
   * compiles and only shows up as swapped slots on screen.
   */
  public FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd,
      SmartRefreshLayout refreshLayout,
      View removeArea,
      RecyclerView rvFriends,
      FriendItemBinding topFriend1,
      FriendItemBinding topFriend2,
      FriendItemBinding topFriend3,
      FriendItemBinding topFriend4,
      FriendItemBinding topFriend5,
      TextView tvSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.refreshLayout = refreshLayout;
    this.removeArea = removeArea;
    this.rvFriends = rvFriends;
    this.topFriend1 = topFriend1;
    this.topFriend2 = topFriend2;
    this.topFriend3 = topFriend3;
    this.topFriend4 = topFriend4;
    this.topFriend5 = topFriend5;
    this.tvSortType = tvSortType;
  }
}
