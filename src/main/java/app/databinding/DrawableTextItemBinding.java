/*
 * Binds a two-view layout onto DrawableTextBindingBase. The root in slot 0 becomes container, and
 * the single mapped id fills slot 1, which becomes drawableText. The lock-guarded dirty flag is
 * the only state; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class DrawableTextItemBinding extends DrawableTextBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.t6, 1);
    }

    public long dirtyFlags = -1L;

    public DrawableTextItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Two slots: slot 0 for the root and slot 1 for the single id in viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;

        }
        requestRebind();
    }

    public DrawableTextItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.noober.background.view.BLLinearLayout) bindings[0]
                , (com.welledor.huanhuan.view.DrawableTextView) bindings[1]
        );
        // container holds slot 0, the root. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
