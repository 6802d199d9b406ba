/*
 * Builds the avatar upload page from a root LinearLayout, an included title bar that has its own
 * binding, and a crop view. The binding keeps no data of its own. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to the title bar binding, so the included
 * layout is refreshed in the same pass as this one. setContainedBinding ties the two together
 * right after the slots are mapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the included title bar and the crop view by id, as the data binding
 * compiler writes it.
 */
public class UploadAvatarBindingImpl extends UploadAvatarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 3 to match the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits directly under the root at slot 0; its binding, inflated from
    // R.layout.upload_title_bar, is placed in slot 1 and cast to UploadTitleBarBinding below.
    sIncludes.setIncludes(0,
        new String[] {"upload_title_bar"},
        new int[] {1},
        new int[] {R.layout.upload_title_bar});
    sViewsWithIds = new SparseIntArray();
    // The crop view takes slot 2, after the include's slot 1.
    sViewsWithIds.put(R.id.avatar, 2);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public UploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UploadTitleBarBinding) bindings[1]
        , (com.welledor.huanhuan.view.clip.ClipImageLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the container of the title bar binding, so a rebind the child asks
    // for runs through this parent.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the title bar too, so a full refresh of this page also redoes the included
    // layout.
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
    // Reports pending work when either this binding or the title bar still has an unrun pass.
    return titleBar != null && titleBar.hasPendingBindings();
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
    // executeBindingsOn runs the title bar's pending bindings as part of this pass.
    if (titleBar != null) executeBindingsOn(titleBar);
  }
}
