package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.welledor.huanhuan.R;

public class ItemMediaBindingImpl extends ItemMediaBinding {
  public static final ViewDataBinding.i_2 includedLayouts;

  static {
    includedLayouts = null;
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Four ids fill slots 1 to 4. Slot 0 is the root, giving 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.S3, 1);
    sViewsWithIds.put(R.id.E1, 2);
    sViewsWithIds.put(R.id.u1, 3);
    sViewsWithIds.put(R.id.F7, 4);
  }

  public long mDirtyFlags = -1L;

  public ItemMediaBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  public ItemMediaBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    // Array order differs from parameter order. Slot 0, the root, becomes rightPanel, and slot 3
    // becomes icon. Keep each index paired with its cast.
    super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[3],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[2],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.LinearLayout) bindings[0],
            (com.noober.background.view.BLTextView) bindings[4]
            );
    this.rightPanel.setTag(null);
    K(root);
    y();
  }

  @Override
  public void y() {
    synchronized(this) {
      // Any nonzero value makes x() report pending work.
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
    synchronized(this) {
      // No expressions are bound, so the pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
