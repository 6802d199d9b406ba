/*
 * Finds the friend screen's views in an inflated layout and wires the five item_friend includes in
 * as child bindings of this one. The static tables fix which slot of the lookup array each view
 * lands in, and the private constructor casts those slots into the typed fields. Rebinding carries
 * no data of its own. invalidateAll marks this binding and every child dirty, then executeBindings
 * clears the mark and runs each child's pending bindings in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id and the five item_friend includes (three in
 * the row tagged binding_1, two in the row tagged binding_2), as the data binding compiler writes it.
 */
public class FragmentFriendBindingImpl extends FragmentFriendBinding {
  /**
   * Slot 1 is the row tagged binding_1, which holds the includes for slots 3 to 5. Slot 2 holds
   * slots 6 and 7. The size 13 matches the array that mapBindings fills.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its slot. Ids take slots 8 to 12, after the include slots, so no two views
   * share a slot.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[]{"item_friend", "item_friend", "item_friend"},
        new int[]{3, 4, 5}, new int[]{R.layout.item_friend, R.layout.item_friend, R.layout.item_friend});
    sIncludes.setIncludes(2, new String[]{"item_friend", "item_friend"},
        new int[]{6, 7}, new int[]{R.layout.item_friend, R.layout.item_friend});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_add, 8);
    sViewsWithIds.put(R.id.refresh_layout, 9);
    sViewsWithIds.put(R.id.remove_area, 10);
    sViewsWithIds.put(R.id.rv_friends, 11);
    sViewsWithIds.put(R.id.tv_sort_type, 12);
  }

  public final LinearLayout mboundView0;
  public final LinearLayout mboundView1;
  public final LinearLayout mboundView2;
  /**
   * A single bit is the only dirty state, since the layout has no variables. Any nonzero value
   * means a pass is pending.
   */
  public long mDirtyFlags = -1L;

  public FragmentFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root at 0, the two rows at 1 and 2, the five includes at 3 to 7 and the
    // five views found by id at 8 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (SmartRefreshLayout) bindings[9]
        , (View) bindings[10]
        , (RecyclerView) bindings[11]
        , (FriendItemBinding) bindings[3]
        , (FriendItemBinding) bindings[4]
        , (FriendItemBinding) bindings[5]
        , (FriendItemBinding) bindings[6]
        , (FriendItemBinding) bindings[7]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that marked this view for lookup, so the tag is free for other use. Rows 1
    // and 2 are handled the same way below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Linking each include to this binding routes its rebind requests through this one, so parent
    // and children bind in one pass.
    setContainedBinding(this.topFriend1);
    setContainedBinding(this.topFriend2);
    setContainedBinding(this.topFriend3);
    setContainedBinding(this.topFriend4);
    setContainedBinding(this.topFriend5);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated before the rebind is requested, so the one scheduled pass finds
    // them dirty.
    topFriend1.invalidateAll();
    topFriend2.invalidateAll();
    topFriend3.invalidateAll();
    topFriend4.invalidateAll();
    topFriend5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Stops at the first child that still has work.
    return topFriend1.hasPendingBindings() || topFriend2.hasPendingBindings() || topFriend3.hasPendingBindings()
        || topFriend4.hasPendingBindings() || topFriend5.hasPendingBindings();
  }

  /**
   * The layout declares no variables, so every id is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared under the lock before the children run, so a flag set during the pass
      // is kept rather than wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(topFriend1);
    executeBindingsOn(topFriend2);
    executeBindingsOn(topFriend3);
    executeBindingsOn(topFriend4);
    executeBindingsOn(topFriend5);
  }
}
