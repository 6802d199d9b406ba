/*
 * Resolves ChatFragmentBinding's views by id, takes the included title layout's binding as
 * titleBar, and passes every invalidate, pending check and rebind on to it. This binding's own
 * rebind does nothing but clear its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class ChatFragmentBindingImpl extends ChatFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 7 slots in all: the root at 0, ids at 1 to 3, 5 and 6, and slot 4 for the included title
    // layout listed next.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include inside the root view (slot 0) fills slot 4 with its binding, which the
    // constructor casts to ItemInfoBinding2.
    sIncludes.setIncludes(0, new String[] {"item_title_layout"}, new int[] {4}, new int[] {R.layout.L1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_send, 1);
    sViewsWithIds.put(R.id.ll_input, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.input_edit, 5);
    sViewsWithIds.put(R.id.consume_hint, 6);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public ChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed-field slot is reserved, although onFieldChange never reports a change.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (ItemInfoBinding2) bindings[4]
        , (EditText) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registered as contained so titleBar's rebind requests go through this binding. invalidateAll
    // below then invalidates titleBar as well.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flag is clear, so the answer then depends on the title
    // bar alone.
    return titleBar.hasPendingBindings();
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
    ViewDataBinding.executeBindingsOn(titleBar);
  }
}
