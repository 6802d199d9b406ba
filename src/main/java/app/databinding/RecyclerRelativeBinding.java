/*
 * Binds a relative layout that wraps one custom list view, with no variables. mapBindings fills a
 * two-slot array, with the root at 0 and R.id.a6 at 1. The array constructor passes slot 1 up as
 * recyclerView, tags the root and requests a rebind. Since nothing is bound, executeBindings just
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.RecycleViewCustomer;

/**
 * 相对布局中的列表绑定
 */
public class RecyclerRelativeBinding extends RecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.a6, 1);
    }

    public final RelativeLayout rootLayout;
    /**
     * Set to -1 once super returns. invalidateAll replaces it with 1 during construction, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public RecyclerRelativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_BY_ID));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecyclerRelativeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(
            bindingComponent,
            rootView,
            0,
            (RecycleViewCustomer) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
