/*
 * Maps the avatar-text item layout into four slots and passes them to the base class. The layout
 * has no expressions, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ItemAvatarTextBindingImpl extends ItemAvatarTextBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The container root takes slot 0 and the three ids fill slots 1 to 3, which is why
    // mapBindings is asked for 4 slots. With no includes, sIncludes stays null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.w2, 1);
    sViewsWithIds.put(R.id.D1, 2);
    sViewsWithIds.put(R.id.H9, 3);
  }

  public ItemAvatarTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemAvatarTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
        , (com.noober.background.view.BLLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // The container is the root, bindings[0], and its mapping tag is cleared once mapBindings has
    // read it.
    this.container.setTag(null);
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
    // There is nothing to apply. The pass only resets the flags so that hasPendingBindings reports
    // false afterwards.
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
