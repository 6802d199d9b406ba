/*
 * Maps a layout into five slots and links the album_title_bar include as a child binding. This
 * binding's dirty flag and the title bar together decide the pending state, and a pass clears the
 * flag and then runs the title bar's pass. No expressions or variables are bound.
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
public class FragmentAiAlbumSettingBindingImpl extends FragmentAiAlbumSettingBinding {
  public static ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Five slots: root 0, btn_set_background 1, iv_delete 2, the title bar binding 3 and
    // view_pager 4; the include sits under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"album_title_bar"}, new int[] {3}, new int[] {R.layout.album_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_set_background, 1);
    sViewsWithIds.put(R.id.iv_delete, 2);
    // Slot 4 follows the include's slot 3, and the constructor's casts rely on these exact
    // numbers.
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public FragmentAiAlbumSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 covers slots 0 to 4; adding a view or an include means raising this and the
    // IncludedLayouts size together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAiAlbumSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (AlbumTitleBarBinding) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Sets the flag to 1 and invalidates the title bar, so the first pass runs both once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
    if (titleBar != null && titleBar.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused and callers get false.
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
    if (titleBar != null) executeBindingsOn(titleBar);
  }
}
