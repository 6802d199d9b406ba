/*
 * Builds a message-row binding from an inflated view. mapBindings fills a 21-slot array: index 0
 * holds the root LinearLayout and 1 to 20 hold the views listed in sViewsWithIds. The private
 * constructor casts each slot into the parent's fields. No variables are declared, so setVariable
 * and onFieldChange refuse everything and a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class MsgItemBindingImpl extends MsgItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The number given to each id is its slot in the bindings array and must match the index the
    // private constructor reads. For example, R.id.rating_view goes to slot 12, which is cast to
    // RatingBar and passed as the twelfth view.
    sViewsWithIds.put(R.id.fl_voice_msg, 1);
    sViewsWithIds.put(R.id.iv_mine_avatar, 2);
    sViewsWithIds.put(R.id.iv_mine_icon, 3);
    sViewsWithIds.put(R.id.iv_msg, 4);
    sViewsWithIds.put(R.id.iv_suggest_icon, 5);
    sViewsWithIds.put(R.id.iv_voice_more, 6);
    sViewsWithIds.put(R.id.iv_voice_play, 7);
    sViewsWithIds.put(R.id.ll_ai_msg, 8);
    sViewsWithIds.put(R.id.ll_bubble, 9);
    sViewsWithIds.put(R.id.ll_mine_msg, 10);
    sViewsWithIds.put(R.id.ll_suggest, 11);
    sViewsWithIds.put(R.id.rating_view, 12);
    sViewsWithIds.put(R.id.tv_memory, 13);
    sViewsWithIds.put(R.id.tv_mine_msg, 14);
    sViewsWithIds.put(R.id.tv_msg, 15);
    sViewsWithIds.put(R.id.tv_suggest_title, 16);
    sViewsWithIds.put(R.id.tv_voice_duration, 17);
    sViewsWithIds.put(R.id.v_suggest_line, 18);
    sViewsWithIds.put(R.id.v_top_space, 19);
    sViewsWithIds.put(R.id.v_voice_tail, 20);
  }

  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs;
   * 0x1 is the only bit the methods here set.
   */
  public long mDirtyFlags = -1L;

  public MsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count must be at least one more than the highest slot number: here the root plus the 20
    // ids above gives 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private MsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (com.welledor.huanhuan.view.RatingBar) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on the
    // root so it can be looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind; since executeBindings binds nothing, that
    // pass only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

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
      mDirtyFlags = 0;
    }
  }
}
