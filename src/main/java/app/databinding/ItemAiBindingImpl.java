/*
 * Builds an ItemAiBinding from an inflated card: mapBindings fills a 12-slot array, with the root
 * LinearLayout in slot 0 and the views whose ids sViewsWithIds lists in slots 1 to 11. The private
 * constructor then casts them into the base fields. The RelativeLayout found by rl_root is a
 * separate view in slot 4, distinct from the root. With no variables, each pass only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class ItemAiBindingImpl extends ItemAiBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots follow the constructor's casts, e.g. R.id.btn_noop is slot 1, cast to TextView and
   * stored as btnNoop.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_noop, 1);
    sViewsWithIds.put(R.id.iv_ai, 2);
    sViewsWithIds.put(R.id.iv_author_avatar, 3);
    sViewsWithIds.put(R.id.rl_root, 4);
    sViewsWithIds.put(R.id.tv_chat_total, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_narration_total, 7);
    sViewsWithIds.put(R.id.tv_placeholder, 8);
    sViewsWithIds.put(R.id.tv_publisher, 9);
    sViewsWithIds.put(R.id.tv_role_desc, 10);
    sViewsWithIds.put(R.id.tv_word_explain_total, 11);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ItemAiBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 is the highest slot, 11, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass; hasPendingBindings stays true until executeBindings zeroes the flag.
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
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
