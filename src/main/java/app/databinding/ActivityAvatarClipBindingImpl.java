/*
 * Binds a FrameLayout root that contains an included title layout, a clip image layout and a text
 * view, and sets the included title binding's subtitle from a string resource. The static tables
 * tell mapBindings where each view sits in a four-slot array, and the second constructor casts
 * those slots into the base fields. invalidateAll then sets one dirty bit and schedules
 * executeBindings, which sets the subtitle and then runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ActivityAvatarClipBindingImpl extends ClipAvatarBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and holds the include, which is mapped into slot 1. The two ids below
    // fill slots 2 and 3, so mapBindings needs 4 slots.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[] {"item_title_layout"}
        , new int[] {1}
        , new int[] {R.layout.L1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.p, 2);
    sViewsWithIds.put(R.id.j, 3);
  }
  // views
  public final FrameLayout mboundView0;

  public ActivityAvatarClipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityAvatarClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.noober.background.view.BLTextView) bindings[3]
        , (com.welledor.huanhuan.view.clip.ClipImageLayout) bindings[2]
        , (ItemInfoBinding2) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the included binding as contained ties its rebinding to this binding, so its
    // pending work runs through this binding's pass.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // The field initializer's all-ones value runs before this constructor body, and this
          // assignment overwrites it. Only bit 0x2 is left to gate the subtitle.
          mDirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      titleBinding.setSubtitle(getRoot().getResources().getString(R.string.y1));
    }
    ViewDataBinding.executeBindingsOn(this.titleBinding);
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
