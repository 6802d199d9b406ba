/*
 * Maps a three-slot layout into the FrameNavigationBinding fields: a FrameLayout root, a second
 * FrameLayout and a PageNavigationView. With no expressions, each binding pass just clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class MainTabBarBindingImpl extends FrameNavigationBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root takes slot 0 and the two ids take slots 1 and 2, which is why mapBindings is asked
    // for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.u0, 1);
    sViewsWithIds.put(R.id.a5, 2);
  }

  public MainTabBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MainTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 0 are both FrameLayout, so their positions in this call, not their types, decide
    // which base field gets which view.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[2]
        , (FrameLayout) bindings[0]
        );
    this.frameBottom.setTag(null);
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
  //dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
