/*
 * Fills the seven-argument PhotoGridBinding superclass from a layout with six mapped ids and a
 * RoundFrameLayout root. mapBindings returns a seven-slot array, and the constructor passes the
 * slots in the order 1, 4, 3, 0, 5, 6, 2 to match the superclass parameters. No variables or
 * observables are bound. invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * test the dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RoundFrameGridBinding extends PhotoGridBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * For example, R.id.yb sits in slot 2 and is passed last to the superclass, while R.id.Y0 in
     * slot 1 is passed first.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.Y0, 1);
        viewsWithIds.put(R.id.yb, 2);
        viewsWithIds.put(R.id.E1, 3);
        viewsWithIds.put(R.id.u1, 4);
        viewsWithIds.put(R.id.x8, 5);
        viewsWithIds.put(R.id.ra, 6);
    }

    public long dirtyFlags = -1L;

    public RoundFrameGridBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 7 is the six mapped ids plus slot 0 for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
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

    public RoundFrameGridBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.welledor.huanhuan.view.round.RoundImageView) bindings[3]
                , (com.welledor.huanhuan.view.round.RoundFrameLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.noober.background.view.BLView) bindings[2]
        );
        // rlRoot comes from the superclass. Its tag is cleared, and setRootTag then stores this
        // binding on the root view.
        this.rlRoot.setTag(null);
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
