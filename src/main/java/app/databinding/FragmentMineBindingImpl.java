/*
 * Looks up the "mine" screen's fifteen views by id in an inflated layout and hands them, cast to
 * their types, to the base class. No data is bound. invalidateAll sets the single dirty bit and
 * requests a pass, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Ids map to slots 1 to 15 in the same order as the constructor's casts. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_create, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.iv_pay_vip, 3);
    sViewsWithIds.put(R.id.iv_service, 4);
    sViewsWithIds.put(R.id.iv_setting, 5);
    sViewsWithIds.put(R.id.layout_personal, 6);
    sViewsWithIds.put(R.id.layout_vip, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
    sViewsWithIds.put(R.id.tv_electricity, 9);
    sViewsWithIds.put(R.id.tv_electricity_total, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.tv_phantom_stone, 12);
    sViewsWithIds.put(R.id.tv_uid, 13);
    sViewsWithIds.put(R.id.tv_vip_time, 14);
    sViewsWithIds.put(R.id.view_pager, 15);
  }

  public final LinearLayout mboundView0;
  /**
   * Any nonzero value means a pass is pending. Only bit 0x1 is ever set after construction.
   */
  public long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: 0 for the root and 1 to 15 for the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at its slot. For example, slot 8 must hold the TabLayout,
    // or a ClassCastException is thrown during inflation.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (TabLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (ViewPager2) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's lookup tag so the tag is free for other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
