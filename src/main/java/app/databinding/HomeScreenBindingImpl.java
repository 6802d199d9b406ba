/*
 * Builds a screen binding around a DrawerLayout root, 47 more views and two included layouts. The
 * constructor maps a 50-slot array, passes the casts to the base class in its parameter order,
 * marks both includes as contained, clears the binding tags and calls invalidateAll. No value is
 * written to any view here: invalidateAll raises bit 0x4 and invalidates both includes, and
 * executeBindings only clears the flags and flushes the two includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class HomeScreenBindingImpl extends MainBinding {

  /**
   * 50 slots: the root at 0, one more tagged view at 1, the two includes at 2 and 3, and view ids
   * at 4 to 49. This must equal the size given to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(50);

  static {
    // The root in slot 0 includes drawer_channel_list into slot 3, which the constructor casts to
    // HeaderBarBinding.
    sIncludes.setIncludes(0, new String[]{"drawer_channel_list"}, new int[]{3},
        new int[]{R.layout.W});
    // The RelativeLayout in slot 1 includes item_world_card_private into slot 2, which is cast to
    // MineStatsBaseBinding.
    sIncludes.setIncludes(1, new String[]{"item_world_card_private"}, new int[]{2},
        new int[]{R.layout.P1});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets exactly one slot from 4 up to 49, with no gaps or repeats. For example,
    // R.id.view_pager at 6 ends up as the ViewPager2 argument and R.id.tab_layout at 27 as the
    // TabLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_show_channel_drawer, 4);
    sViewsWithIds.put(R.id.iv_send, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
    sViewsWithIds.put(R.id.ll_scroll_to_old_msg, 7);
    sViewsWithIds.put(R.id.tv_member_count, 8);
    sViewsWithIds.put(R.id.fl_bottom, 9);
    sViewsWithIds.put(R.id.iv_back, 10);
    sViewsWithIds.put(R.id.btn_back_title, 11);
    sViewsWithIds.put(R.id.ll_channel_info, 12);
    sViewsWithIds.put(R.id.et_input_msg, 13);
    sViewsWithIds.put(R.id.tv_new_msg_count, 14);
    sViewsWithIds.put(R.id.iv_scroll_to_btm, 15);
    sViewsWithIds.put(R.id.ll_group_intro_tips, 16);
    sViewsWithIds.put(R.id.H4, 17);
    sViewsWithIds.put(R.id.e, 18);
    sViewsWithIds.put(R.id.I4, 19);
    sViewsWithIds.put(R.id.btn_back, 20);
    sViewsWithIds.put(R.id.iv_back_title, 21);
    sViewsWithIds.put(R.id.tv_group_intro, 22);
    sViewsWithIds.put(R.id.tv_channel_name, 23);
    sViewsWithIds.put(R.id.view_divider, 24);
    sViewsWithIds.put(R.id.tv_group_name, 25);
    sViewsWithIds.put(R.id.iv_online, 26);
    sViewsWithIds.put(R.id.tab_layout, 27);
    sViewsWithIds.put(R.id.K5, 28);
    sViewsWithIds.put(R.id.iv_bg, 29);
    sViewsWithIds.put(R.id.view_bg_mask, 30);
    sViewsWithIds.put(R.id.v3, 31);
    sViewsWithIds.put(R.id.tv_join, 32);
    sViewsWithIds.put(R.id.b5, 33);
    sViewsWithIds.put(R.id.tv_old_msg_count, 34);
    sViewsWithIds.put(R.id.ll_input, 35);
    sViewsWithIds.put(R.id.iv_member, 36);
    sViewsWithIds.put(R.id.ea, 37);
    sViewsWithIds.put(R.id.ll_ai_avatars, 38);
    sViewsWithIds.put(R.id.ll_invite, 39);
    sViewsWithIds.put(R.id.iv_channel_menu, 40);
    sViewsWithIds.put(R.id.tv_cost, 41);
    sViewsWithIds.put(R.id.ll_scroll_to_new_msg, 42);
    sViewsWithIds.put(R.id.tv_ai_count, 43);
    sViewsWithIds.put(R.id.g, 44);
    sViewsWithIds.put(R.id.f, 45);
    sViewsWithIds.put(R.id.fl_scroll_to_btm, 46);
    sViewsWithIds.put(R.id.iv_setting, 47);
    sViewsWithIds.put(R.id.tv_invite, 48);
    sViewsWithIds.put(R.id.view_unread_dot, 49);
  }

  /**
   * All bits are set until invalidateAll assigns 0x4, so the binding is pending from the moment it
   * is created.
   */
  public long mDirtyFlags = -1L;

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count. The casts follow the base class parameters, not the slots:
    // slot 18 is passed first, and slot 0, the DrawerLayout, comes twenty-second. Adding a view
    // means inserting its cast at the matching parameter position.
    super(bindingComponent, root, 2
        , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[18]
        , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[45]
        , (net.center.blurview.ShapeBlurView) bindings[44]
        , (MineStatsBaseBinding) bindings[2]
        , (HeaderBarBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (com.noober.background.view.BLFrameLayout) bindings[20]
        , (com.noober.background.view.BLFrameLayout) bindings[46]
        , (android.widget.FrameLayout) bindings[11]
        , (com.noober.background.view.BLFrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[47]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.LinearLayout) bindings[38]
        , (com.noober.background.view.BLLinearLayout) bindings[35]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[31]
        , (com.noober.background.view.BLLinearLayout) bindings[12]
        , (com.noober.background.view.BLLinearLayout) bindings[39]
        , (com.noober.background.view.BLLinearLayout) bindings[7]
        , (com.noober.background.view.BLLinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[33]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[28]
        , (com.noober.background.view.BLLinearLayout) bindings[16]
        , (com.google.android.material.tabs.TabLayout) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (com.noober.background.view.BLTextView) bindings[32]
        , (com.noober.background.view.BLTextView) bindings[41]
        , (com.noober.background.view.BLTextView) bindings[48]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[43]
        , (com.noober.background.view.BLTextView) bindings[34]
        , (com.noober.background.view.BLTextView) bindings[14]
        , (com.noober.background.view.BLTextView) bindings[37]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[24]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.noober.background.view.BLView) bindings[30]
        , (android.view.View) bindings[49]
    );
    // Contained includes forward their rebind requests to this binding, so they are flushed from
    // executeBindings below rather than on their own.
    setContainedBinding(this.privateMask);
    setContainedBinding(this.channelDrawer);
    // Clears the tags that mapBindings used to find these views, which leaves the view tags free.
    // setRootTag then stores this binding on the root so it can be looked up from the view.
    this.drawerLayout.setTag(null);
    this.viewPrivateMask.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is bit 2, one past the bits 0x1 and 0x2 that a local field count of 2 spans. It
      // replaces the flags instead of adding to them.
      mDirtyFlags = 0x4L;
    }
    this.channelDrawer.invalidateAll();
    this.privateMask.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The binding is pending if its own flags are non-zero or either include still has work; the
    // includes are only asked when the own flags are clear.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (channelDrawer.hasPendingBindings()) {
      return true;
    }
    if (privateMask.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // No snapshot is kept, since nothing here depends on which bits were set. The flags are
    // cleared, and then both includes are flushed in order.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(channelDrawer);
    executeBindingsOn(privateMask);
  }
}
