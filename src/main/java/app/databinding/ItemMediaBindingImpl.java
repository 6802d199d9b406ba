/*
 * Concrete binding for the media item layout: mapBindings fills a five-slot array from the root
 * and four ids, the slots are cast and passed to ItemMediaBinding, and the binding marks itself
 * dirty. Since no variables exist, the flag only tells the framework whether a pass is due, and
 * each pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemMediaBindingImpl extends ItemMediaBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    includedLayouts = null;
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is taken by the root, so the four ids use slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.S3, 1);
    sViewsWithIds.put(R.id.E1, 2);
    sViewsWithIds.put(R.id.u1, 3);
    sViewsWithIds.put(R.id.F7, 4);
  }

  public long mDirtyFlags = -1L;

  public ItemMediaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root view, becomes rightPanel and slot 1 becomes leftPanel; icon comes from slot
    // 3, avatar from slot 2 and label from slot 4.
    super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[3],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[2],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.LinearLayout) bindings[0],
            (com.noober.background.view.BLTextView) bindings[4]
            );
    // Clears the root's layout tag, then setRootTag stores this binding on it.
    this.rightPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings() report pending work.
      mDirtyFlags = 1;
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
    // No view depends on data, so the pass only resets the flag under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
