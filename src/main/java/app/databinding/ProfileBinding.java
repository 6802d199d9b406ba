/*
 * Binds the profile layout: mapBindings walks the view tree into a 62-entry array, with the root
 * in slot 0 and the id'd views listed below in the other slots. The second constructor then casts
 * chosen slots into ProfileBaseBinding's parameters and keeps the root as rootLayout. The layout
 * declares no variables and observes no fields, so binding state is one dirty flag. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

import pl.droidsonroids.gif.GifImageView;

public class ProfileBinding extends ProfileBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  /**
   * -1 sets every bit, so the binding reports pending work from the moment it exists; the
   * constructor's invalidateAll then sets it to 1.
   */
  public long dirtyFlags = -1;

  /**
   * The root view from slot 0, kept here rather than in the base class.
   */
  public final LinearLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Each number is the array index the second constructor reads for that id. Slots 44 and 45 are
    // given to no id, and no argument reads them.
    viewsWithIds.put(R.id.nickname_text, 1);
    viewsWithIds.put(R.id.id_text, 2);
    viewsWithIds.put(R.id.medal_row, 3);
    viewsWithIds.put(R.id.tag_row, 4);
    viewsWithIds.put(R.id.frame_second, 5);
    viewsWithIds.put(R.id.avatar_circle, 6);
    viewsWithIds.put(R.id.follow_count_text, 7);
    viewsWithIds.put(R.id.fans_count_text, 8);
    viewsWithIds.put(R.id.info_row, 9);
    viewsWithIds.put(R.id.top_bar, 10);
    viewsWithIds.put(R.id.bottom_bar, 11);
    viewsWithIds.put(R.id.fans_row, 12);
    viewsWithIds.put(R.id.gender_text, 13);
    viewsWithIds.put(R.id.bio_text, 14);
    viewsWithIds.put(R.id.gif_badge, 15);
    viewsWithIds.put(R.id.name_row, 16);
    viewsWithIds.put(R.id.badge_image, 17);
    viewsWithIds.put(R.id.icon_image, 18);
    viewsWithIds.put(R.id.banner_image, 19);
    viewsWithIds.put(R.id.cover_image, 20);
    viewsWithIds.put(R.id.divider, 21);
    viewsWithIds.put(R.id.stats_row, 22);
    viewsWithIds.put(R.id.rank_row, 23);
    viewsWithIds.put(R.id.header_layout, 24);
    // T1 (slot 25) is cast to GifImageView for gifEffect, and R1 (slot 26) is cast to ImageView
    // for levelImage.
    viewsWithIds.put(R.id.T1, 25);
    viewsWithIds.put(R.id.R1, 26);
    viewsWithIds.put(R.id.age_text, 27);
    viewsWithIds.put(R.id.frame_first, 28);
    viewsWithIds.put(R.id.avatar_image, 29);
    viewsWithIds.put(R.id.footer_row, 30);
    viewsWithIds.put(R.id.gift_row, 31);
    viewsWithIds.put(R.id.vip_icon, 32);
    viewsWithIds.put(R.id.visit_count_text, 33);
    viewsWithIds.put(R.id.post_count_text, 34);
    viewsWithIds.put(R.id.frame_third, 35);
    viewsWithIds.put(R.id.mini_avatar, 36);
    viewsWithIds.put(R.id.frame_fourth, 37);
    viewsWithIds.put(R.id.owner_avatar, 38);
    viewsWithIds.put(R.id.follow_row, 39);
    viewsWithIds.put(R.id.like_count_text, 40);
    // From avatar_layout on, slot numbers match the order of ProfileBaseBinding's later fields: 41
    // for avatarLayout through 61 for yearVipFrame.
    viewsWithIds.put(R.id.avatar_layout, 41);
    viewsWithIds.put(R.id.fl_voice_msg, 42);
    viewsWithIds.put(R.id.iv_avatar, 43);
    viewsWithIds.put(R.id.iv_fast_forward, 46);
    viewsWithIds.put(R.id.iv_re_gen, 47);
    viewsWithIds.put(R.id.iv_user_avatar, 48);
    viewsWithIds.put(R.id.iv_user_avatar_year, 49);
    viewsWithIds.put(R.id.ll_send_msg, 50);
    viewsWithIds.put(R.id.rl_send_bg, 51);
    viewsWithIds.put(R.id.rl_text_content_bg, 52);
    viewsWithIds.put(R.id.send_avatar_layout, 53);
    viewsWithIds.put(R.id.tv_content, 54);
    viewsWithIds.put(R.id.tv_memory, 55);
    viewsWithIds.put(R.id.tv_msg, 56);
    viewsWithIds.put(R.id.tv_send_msg, 57);
    viewsWithIds.put(R.id.vip_badge, 58);
    viewsWithIds.put(R.id.voice_dot_view, 59);
    viewsWithIds.put(R.id.year_avatar_layout, 60);
    viewsWithIds.put(R.id.year_vip_frame, 61);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View view) {
    // 62 slots: the root plus 61 ids. An id added above needs this count raised with it.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 62, includedLayouts, viewsWithIds));
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow ProfileBaseBinding's parameter order, so the indices jump around:
    // frame_first is slot 28, frame_second slot 5, and divider slot 21 comes last. Many arguments
    // share a type, so a wrong index can still cast and bind the wrong view. The cast fails only
    // when the classes differ.
    // ivDislike and ivLike are the dislike and like icons the row binds as iconImage and badgeImage: one view each.
    super(bindingComponent, view, 0, (BLFrameLayout) bindings[28], (BLFrameLayout) bindings[5], (BLFrameLayout) bindings[35], (BLFrameLayout) bindings[37], (BLLinearLayout) bindings[24], (ImageView) bindings[29], (CircleImageView) bindings[6], (BLImageView) bindings[20], (ImageView) bindings[17], (ImageView) bindings[26], (GifImageView) bindings[25], (BLImageView) bindings[19], (GifImageView) bindings[15], (ImageView) bindings[18], (CircleImageView) bindings[36], (CircleImageView) bindings[38], (ImageView) bindings[32], (LinearLayout) bindings[16], (LinearLayout) bindings[9], (LinearLayout) bindings[4], (BLLinearLayout) bindings[39], (BLLinearLayout) bindings[12], (LinearLayout) bindings[22], (LinearLayout) bindings[31], (LinearLayout) bindings[23], (LinearLayout) bindings[3], (RelativeLayout) bindings[10], (BLRelativeLayout) bindings[11], (LinearLayout) bindings[30], (BLTextView) bindings[1], (BLTextView) bindings[2], (BLTextView) bindings[13], (BLTextView) bindings[27], (ExpandableTextView) bindings[14], (BLTextView) bindings[7], (BLTextView) bindings[8], (BLTextView) bindings[40], (BLTextView) bindings[34], (BLTextView) bindings[33], (View) bindings[21], (android.widget.FrameLayout) bindings[41], (android.widget.FrameLayout) bindings[42], (android.widget.ImageView) bindings[43], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[46], (android.widget.ImageView) bindings[47], (android.widget.ImageView) bindings[48], (android.widget.ImageView) bindings[49], (android.widget.LinearLayout) bindings[50], (android.widget.RelativeLayout) bindings[51], (android.widget.RelativeLayout) bindings[52], (android.widget.FrameLayout) bindings[53], (android.widget.TextView) bindings[54], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[56], (android.widget.TextView) bindings[57], (android.widget.ImageView) bindings[58], (android.view.View) bindings[59], (android.widget.FrameLayout) bindings[60], (android.widget.FrameLayout) bindings[61]);
    // Slot 0 is the root, and it is not one of the 61 base arguments.
    rootLayout = (LinearLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared before setRootTag links the
    // view to this binding.
    rootLayout.setTag(null);
    setRootTag(view);
    // Runs after every field is set, marking the binding dirty and scheduling its first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing in the layout is bound from data, so a pass only marks the binding clean.
    // hasPendingBindings then returns false until the next invalidateAll.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // Locks on the binding, as the other flag accessors do, so a flag written on one thread is
    // seen here.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Called after the lock is released. It only asks for a rebind, which later reaches
    // executeBindings.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variableId is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can report a change, and this always
    // answers false.
    return false;
  }
}
