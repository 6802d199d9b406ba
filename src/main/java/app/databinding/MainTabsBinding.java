/*
 * Binds a tab screen layout whose root is a FrameLayout and fills the six view fields of
 * MainTabsBaseBinding. Construction runs mapBindings over the tree with a 7-slot array and casts
 * each slot into the parent constructor. It then clears the root's layout tag, registers the
 * binding on the root and calls invalidateAll. That call schedules one rebind, which only clears
 * the dirty flag because the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;

public class MainTabsBinding extends MainTabsBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; R.id.zb fills 1, R.id.e 2, R.id.l6 3, R.id.G0 4, R.id.Ta 5 and R.id.F0 6,
   * which is why the array size is 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.zb, 1);
    sViewsWithIds.put(R.id.e, 2);
    sViewsWithIds.put(R.id.l6, 3);
    sViewsWithIds.put(R.id.G0, 4);
    sViewsWithIds.put(R.id.Ta, 5);
    sViewsWithIds.put(R.id.F0, 6);
  }

  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced: slot 2 (R.id.e) becomes statusBarSpace, 6 (R.id.F0) backIcon, 4 (R.id.G0) shareIcon,
    // 3 (R.id.l6) tabLayout, 5 (R.id.Ta) actionButton and 1 (R.id.zb) viewPager.
    super(bindingComponent, root, 0, (StatusBarHeightView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[4], (TabLayout) bindings[3], (BLTextView) bindings[5], (ViewPager2) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag mapBindings used to recognise the root, leaving the root free for setRootTag.
    this.rootLayout.setTag(null);

    // Stores this binding on the root so later lookups from the view return this instance instead
    // of binding again.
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
