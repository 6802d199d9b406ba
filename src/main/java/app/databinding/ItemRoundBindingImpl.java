package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.welledor.huanhuan.R;

public class ItemRoundBindingImpl extends ItemRoundBinding {
  public static final ViewDataBinding.i_2 includedLayouts;

  static {
    includedLayouts = null;
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // One id maps to slot 1. With the root at slot 0, the array has 2 slots.
    sViewsWithIds.put(R.id.K0, 1);
  }

  public long mDirtyFlags = -1L;

  public ItemRoundBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }

  public ItemRoundBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root RelativeLayout and slot 1 the rounded image. These casts fail if the
    // layout's views change type.
    super(bindingComponent, root, 0,
            (android.widget.RelativeLayout) bindings[0],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
            );
    this.rootLayout.setTag(null);
    K(root);
    y();
  }

  @Override
  public void y() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    G();
  }

  @Override
  public boolean x() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void o() {
    // Nothing is bound, so the pass just clears the flag set by y().
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
