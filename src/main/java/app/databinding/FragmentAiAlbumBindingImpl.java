/*
 * Maps a layout into six slots and links the album_title_bar include as a child binding. Slot 0 is
 * the root, slots 1 to 4 are id'd views and slot 5 is the include. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flag and then pass through
 * to titleBar when it is present. Nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FragmentAiAlbumBindingImpl extends FragmentAiAlbumBinding {
  public static ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include is found under the root (slot 0), and its binding lands in slot 5.
    sIncludes.setIncludes(0, new String[] {"album_title_bar"}, new int[] {5}, new int[] {R.layout.album_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_pic_button, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentAiAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 must equal the IncludedLayouts size and cover the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAiAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (AlbumTitleBarBinding) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes titleBar a child, so its rebinds run from this binding's executeBindings.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated before the rebind request, so one pass covers both.
    if (titleBar != null) titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending while either this flag or the title bar still has work.
    if (titleBar != null && titleBar.hasPendingBindings()) return true;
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
    // The flag is cleared first, so the title bar's pass runs after this binding already counts as
    // done.
    if (titleBar != null) executeBindingsOn(titleBar);
  }
}
