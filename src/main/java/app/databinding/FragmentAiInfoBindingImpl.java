/*
 * Maps a layout into twenty slots, with the root at 0 and the nineteen id'd views at 1 to 19, and
 * keeps one dirty flag. invalidateAll sets the flag and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings clears it. The layout binds no expressions, variables or included
 * layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FragmentAiInfoBindingImpl extends FragmentAiInfoBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // No includes, so mapBindings fills slots only from the root tag and the ids below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run in the same alphabetical order as the base class parameters; for example,
    // tab_layout at 9 feeds the ninth view parameter, tabLayout.
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.iv_avatar_user, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_bg, 4);
    sViewsWithIds.put(R.id.iv_level, 5);
    sViewsWithIds.put(R.id.iv_more, 6);
    sViewsWithIds.put(R.id.ll_talk, 7);
    sViewsWithIds.put(R.id.ll_user, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    sViewsWithIds.put(R.id.tv_chat, 10);
    sViewsWithIds.put(R.id.tv_chat_total, 11);
    sViewsWithIds.put(R.id.tv_follow, 12);
    sViewsWithIds.put(R.id.tv_id, 13);
    sViewsWithIds.put(R.id.tv_level, 14);
    sViewsWithIds.put(R.id.tv_name, 15);
    sViewsWithIds.put(R.id.tv_publisher, 16);
    sViewsWithIds.put(R.id.tv_story, 17);
    sViewsWithIds.put(R.id.tv_unfollow, 18);
    sViewsWithIds.put(R.id.view_pager, 19);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentAiInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 is the root plus nineteen ids, and the highest slot used is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentAiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view found at that slot; a view of another type under the same id
    // fails here with ClassCastException during construction.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TabLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (ViewPager2) bindings[19]
        );
    // The base class has no field for the root LinearLayout, so it is kept here and its binding
    // tag is cleared.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flag goes from -1 to 1, and the pass this requests resets it to 0.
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
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
