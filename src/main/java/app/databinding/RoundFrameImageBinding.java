/*
 * Builds a RoundFrameBindingBase from a layout whose root is a RoundFrameLayout and whose two
 * mapped ids fill slots 1 and 2. The constructor casts slot 1 to image and slot 2 to ivGroupBg,
 * then clears the root's tag, stores the binding on the root and invalidates it. The dirty flag is
 * touched only under the instance lock and is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RoundFrameImageBinding extends RoundFrameBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * R.id.r1 maps to slot 1 and R.id.E1 to slot 2. Each layout has its own table, so the same id
     * can sit at a different slot in another binding.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.r1, 1);
        viewsWithIds.put(R.id.E1, 2);
    }

    public long dirtyFlags = -1L;

    public RoundFrameImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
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
        // Runs after the lock is released. The flag set just above is what hasPendingBindings
        // reports until executeBindings clears it.
        requestRebind();
    }

    public RoundFrameImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0, the root, is passed last as rlRoot, matching the base's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.welledor.huanhuan.view.round.RoundImageView) bindings[2]
                , (com.welledor.huanhuan.view.round.RoundFrameLayout) bindings[0]
        );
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
