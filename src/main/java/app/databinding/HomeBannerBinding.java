/*
 * Binds the banner layout: mapBindings fills eight slots, with the root in slot 0 and the seven
 * ids below in slots 1 to 7. The second constructor then casts them into HomeBannerBaseBinding's
 * fields and keeps the root as rootLayout. No variables or observed fields exist, so binding comes
 * down to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeBannerBinding extends HomeBannerBaseBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  public final RelativeLayout rootLayout;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.status_bar, 1);
    viewsWithIds.put(R.id.banner_pager, 2);
    viewsWithIds.put(R.id.divider_view, 3);
    viewsWithIds.put(R.id.background_image, 4);
    viewsWithIds.put(R.id.label_text, 5);
    viewsWithIds.put(R.id.refresh_layout, 6);
    viewsWithIds.put(R.id.recycler_list, 7);
  }

  public HomeBannerBinding(DataBindingComponent bindingComponent, View view) {
    // 8 is one past the highest slot, 7, so every id above gets an entry.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
  }

  public HomeBannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // label_text (slot 5) fills emptyText. bannerPager reads slot 2 ahead of statusBar's slot 1
    // because the base constructor takes them in that order.
    super(bindingComponent, view, 0, (BannerViewPager) bindings[2], (StatusBarHeightView) bindings[1], (ImageView) bindings[4], (SmartRefreshLayout) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[5], (BLView) bindings[3]);
    rootLayout = (RelativeLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound from data, so a pass only marks the binding clean.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
