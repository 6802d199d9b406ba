/*
 * Binds a detail-page layout of 36 mapped views to the fields declared by ProfileDetailBinding,
 * plus three views kept here and one included title layout. The static tables tell mapBindings
 * which slot of the bindings array each view lands in, and the three-argument constructor casts
 * those slots in the order the superclass expects. invalidateAll marks everything dirty and
 * schedules a rebind. executeBindings then applies fixed values once, to one tinted image and to
 * the included title binding, and forwards to that binding on every pass. There are no variables
 * and no reacting fields, so nothing changes these values after the first full pass.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewHelper;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.ObservableScrollView;
import com.welledor.huanhuan.view.WidthVariableScrollView;

import androidx.appcompat.content.res.AppCompatResources;

import net.center.blurview.ShapeBlurView;

public class DetailPageBinding extends ProfileDetailBinding {
  
  /**
   * Describes one include: the item_title_layout layout sits inside the view at slot 1, and its
   * binding is stored at slot 3, which the constructor later casts to ItemInfoBinding2.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Maps view ids to slots 4 to 35. Slots 0 to 2 hold the three views found by binding tags and
   * slot 3 holds the included binding, so each index from 0 to 35 is used exactly once.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public final LinearLayout mboundView0;
  
  public final RelativeLayout mboundView1;
  
  public final ImageView mboundView2;
  
  /**
   * Bit 0x2 requests a full rebind. The field starts at -1, but the constructor's invalidateAll
   * call resets it to 2.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // 36 is the total slot count and must match the size passed to mapBindings.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(1, new String[] { "item_title_layout" }, new int[] { 3 }, new int[] { R.layout.item_title_layout });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.header_frame, 5);
    sViewsWithIds.put(R.id.header_image, 6);
    sViewsWithIds.put(R.id.blur_view, 7);
    sViewsWithIds.put(R.id.header_mask, 8);
    sViewsWithIds.put(R.id.horizontal_scroll_view, 9);
    sViewsWithIds.put(R.id.name_layout, 10);
    sViewsWithIds.put(R.id.count_text, 11);
    sViewsWithIds.put(R.id.first_icon, 12);
    sViewsWithIds.put(R.id.badge_frame, 13);
    sViewsWithIds.put(R.id.second_icon, 14);
    sViewsWithIds.put(R.id.desc_text, 15);
    sViewsWithIds.put(R.id.top_divider, 16);
    sViewsWithIds.put(R.id.id_text, 17);
    sViewsWithIds.put(R.id.middle_divider, 18);
    sViewsWithIds.put(R.id.large_avatar_image, 19);
    sViewsWithIds.put(R.id.background_image, 20);
    sViewsWithIds.put(R.id.nickname_text, 21);
    sViewsWithIds.put(R.id.tag_layout, 22);
    sViewsWithIds.put(R.id.tag_row_layout, 23);
    sViewsWithIds.put(R.id.width_variable_scroll_view, 24);
    sViewsWithIds.put(R.id.stats_layout, 25);
    sViewsWithIds.put(R.id.first_label_text, 26);
    sViewsWithIds.put(R.id.first_value_text, 27);
    sViewsWithIds.put(R.id.second_label_text, 28);
    sViewsWithIds.put(R.id.second_value_text, 29);
    sViewsWithIds.put(R.id.small_avatar_image, 30);
    sViewsWithIds.put(R.id.location_text, 31);
    sViewsWithIds.put(R.id.chat_button, 32);
    sViewsWithIds.put(R.id.bottom_divider, 33);
    sViewsWithIds.put(R.id.signature_text, 34);
    sViewsWithIds.put(R.id.drawable_text, 35);
  }
  
  public DetailPageBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the root's view tree once, fills a 36-slot array from the include and id tables, then
    // hands that array to the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, 
          sViewsWithIds));
  }
  
  public DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the superclass parameter order. A wrong index either casts a
    // view to the wrong type, which throws ClassCastException, or quietly wires the wrong view.
    super(bindingComponent, root, 1, (ImageView)bindings[20], (ShapeBlurView)bindings[7], (FrameLayout)bindings[5], (BLFrameLayout)bindings[13], (HorizontalScrollView)bindings[9], (WidthVariableScrollView)bindings[24], (CircleImageView)bindings[30], (CircleImageView)bindings[19], (ImageView)bindings[6], (ImageView)bindings[12], (ImageView)bindings[14], (LinearLayout)bindings[10], (LinearLayout)bindings[25], (LinearLayout)bindings[23], (ObservableScrollView)bindings[4], (ItemInfoBinding2)bindings[3], (TextView)bindings[21], (TextView)bindings[27], (TextView)bindings[29], (BLTextView)bindings[32], (TextView)bindings[34], (TextView)bindings[17], (TextView)bindings[31], (DrawableTextView)bindings[35], (TextView)bindings[26], (TextView)bindings[28], (TextView)bindings[11], (TextView)bindings[15], (View)bindings[33], (View)bindings[18], (BLView)bindings[8], (View)bindings[16], (WrapLayout)bindings[22]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // This view was found through its binding tag; now that the reference is held, the tag is
    // reset to null.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView)bindings[2];
    this.mboundView2.setTag(null);
    // Registers the included title binding as a child of this one, so its rebinds are driven
    // through this binding.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Marks everything dirty so the first rebind applies the fixed values in executeBindings.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x2, the bit executeBindings tests. The title binding is invalidated as
      // well, so both rebind together.
      this.mDirtyFlags = 2L;
    } 
    this.titleLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's flags are non-zero or if the included title binding still has its
    // own work.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.titleLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Reads and clears the flags under the lock. A concurrent invalidateAll either lands before
      // the read or leaves a fresh non-zero value for the next pass, so it is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Example: after invalidateAll the flags are 2, and 2 & 0x2 = 2, so this block runs. On a
    // later pass the flags are 0, so the block is skipped and only the title binding is executed.
    if ((dirtyFlags & 0x2L) != 0L) {
      // Applies a fixed tint color string to the slot-2 image through ViewHelper.
      ViewHelper.setTintColor(this.mboundView2, "#80151515");
      this.titleLayout.setBadgeCount(0);
      this.titleLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.title_icon));
      this.titleLayout.setSubtitle(getRoot().getResources().getString(R.string.page_title));
      this.titleLayout.setMaxLines(-1);
    } 
    // Runs the title binding's own pending bindings after its setters above, so the values just
    // set reach its views in the same pass.
    executeBindingsOn(this.titleLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id; nothing can be set on this binding from outside.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any local field, so field notifications never mark this binding dirty.
    return false;
  }
}
