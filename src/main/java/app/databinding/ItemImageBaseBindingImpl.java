/*
 * Binds an inflated layout whose root holds four id'd views and four included item_common layouts.
 * mapBindings fills a 10-slot array from sViewsWithIds and sIncludes, and the private constructor
 * passes slots 1 to 4 to the superclass as an ImageView, a TextView, a BLTextView and a TextView.
 * Nothing is observed, so mDirtyFlags alone tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * R.layout.M as the register award dialog binds it (OneClickLogin.RegisterAwardDialogBinder): the picture, the award
 * count, its text and the button. Binds no expressions.
 */
public class ItemImageBaseBindingImpl extends ItemImageBaseBinding {
  /**
   * Sized 10 to match the slot count given to mapBindings; setIncludes(0, ...) says the includes
   * sit inside the slot-0 root and fill slots 5 to 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // the settings rows the layout also holds (hidden) are bound as included layouts, unused here
    sIncludes.setIncludes(0,
        new String[] {"item_common", "item_common", "item_common", "item_common"},
        new int[] {5, 6, 7, 8},
        new int[] {R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common});
    sViewsWithIds.put(R.id.award_image, 1);
    sViewsWithIds.put(R.id.award_count, 2);
    sViewsWithIds.put(R.id.award_button, 3);
    sViewsWithIds.put(R.id.award_text, 4);
    sViewsWithIds.put(R.id.B, 9);
  }

  public long mDirtyFlags = -1L;

  public ItemImageBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root at 0, ids at 1 to 4 and 9, includes at 5 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemImageBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (BLTextView) bindings[3], (TextView) bindings[4]);
    // The root is slot 0 here, so its tag is cleared directly rather than through a separate
    // field.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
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

  @Override
  protected void executeBindings() {
    // Resets the flag set by invalidateAll; no view is written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
