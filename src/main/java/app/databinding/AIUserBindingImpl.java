/*
 * Resolves every view of the layout into the AIUserBinding fields and keeps the bindings of the
 * two included layouts in step with this one. The static tables tell mapBindings which slot each
 * id or include fills. The constructor casts those slots into the base fields, registers the
 * nested bindings and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's single dirty flag and then pass on to both nested
 * bindings, so a rebind here also runs theirs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id and its included layouts, as the data binding compiler writes it.
 */
public class AIUserBindingImpl extends AIUserBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 40 is the total slot count and matches the 40 passed to mapBindings. Slot 0 is the root,
    // slots 1 to 36 and 39 are views by id, and slots 37 and 38 are the included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    // Includes found under the slot-0 view fill slots 37 and 38, pairing the name, index and
    // layout arrays by position. Keeping these arrays aligned is what makes bindings[37] a
    // StoryRecommendBinding and bindings[38] an UntreatedPicBinding.
    sIncludes.setIncludes(0
        , new String[] {"layout_story_recommend", "layout_untreated_pic"}
        , new int[] {37, 38}
        , new int[] {R.layout.layout_story_recommend, R.layout.layout_untreated_pic});
    // Maps each view id to its slot. For example, R.id.tv_level lands in slot 30, which the
    // constructor casts to TextView as the tvLevel argument. Slots 37 and 38 are missing here
    // because the include table fills them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input_msg, 1);
    sViewsWithIds.put(R.id.iv_album, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_bg, 5);
    sViewsWithIds.put(R.id.iv_friend, 6);
    sViewsWithIds.put(R.id.iv_friend_small, 7);
    sViewsWithIds.put(R.id.iv_mic, 8);
    sViewsWithIds.put(R.id.iv_more, 9);
    sViewsWithIds.put(R.id.iv_recommend, 10);
    sViewsWithIds.put(R.id.iv_recommend_loading, 11);
    sViewsWithIds.put(R.id.iv_send, 12);
    sViewsWithIds.put(R.id.iv_story_add, 13);
    sViewsWithIds.put(R.id.ll_bottom_bar, 14);
    sViewsWithIds.put(R.id.ll_edit_input, 15);
    sViewsWithIds.put(R.id.ll_input, 16);
    sViewsWithIds.put(R.id.ll_input_box, 17);
    sViewsWithIds.put(R.id.ll_level, 18);
    sViewsWithIds.put(R.id.ll_msg_container, 19);
    sViewsWithIds.put(R.id.ll_name_info, 20);
    sViewsWithIds.put(R.id.ll_recommend, 21);
    sViewsWithIds.put(R.id.ll_recommend_loading, 22);
    sViewsWithIds.put(R.id.ll_story_mode, 23);
    sViewsWithIds.put(R.id.rl_top_layout, 24);
    sViewsWithIds.put(R.id.rv_msg, 25);
    sViewsWithIds.put(R.id.tv_add_friend, 26);
    sViewsWithIds.put(R.id.tv_add_friend_small, 27);
    sViewsWithIds.put(R.id.tv_chat_total, 28);
    sViewsWithIds.put(R.id.tv_input_hint, 29);
    sViewsWithIds.put(R.id.tv_level, 30);
    sViewsWithIds.put(R.id.tv_level_change, 31);
    sViewsWithIds.put(R.id.tv_level_change_small, 32);
    sViewsWithIds.put(R.id.tv_level_small, 33);
    sViewsWithIds.put(R.id.tv_name, 34);
    sViewsWithIds.put(R.id.tv_name_small, 35);
    sViewsWithIds.put(R.id.wave_view, 36);
    sViewsWithIds.put(R.id.v_touch_mask, 39);
  }

  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public AIUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private AIUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed-field slots are reserved. onFieldChange always returns false, so no field
    // change ever triggers a rebind.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (com.welledor.huanhuan.view.WaveView) bindings[36]
        , (StoryRecommendBinding) bindings[37]
        , (UntreatedPicBinding) bindings[38]
        , (android.view.View) bindings[39]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping has used it. setRootTag below then records this binding
    // on the root view so it can be found from that view later.
    this.mboundView0.setTag(null);
    // Registering both included bindings as contained routes their rebind requests through this
    // binding.
    setContainedBinding(this.layoutStoryRecommend);
    setContainedBinding(this.layoutUntreatedPic);
    setRootTag(root);
    // Runs last because it dereferences both included bindings and schedules a rebind, so every
    // field must already be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    layoutStoryRecommend.invalidateAll();
    layoutUntreatedPic.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included layout counts as pending here, so a caller waiting on this
    // binding also waits for its children.
    if (layoutStoryRecommend.hasPendingBindings()) {
      return true;
    }
    if (layoutUntreatedPic.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variableId is refused, and false tells the caller
    // nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to compute, so a rebind only clears the flag and then runs any pending
      // work in both nested bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutStoryRecommend);
    executeBindingsOn(layoutUntreatedPic);
  }
}
