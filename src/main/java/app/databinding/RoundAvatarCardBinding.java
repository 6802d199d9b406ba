/*
 * Builds a RoundCardBindingBase from a three-slot view tree. The id table puts two views at slots
 * 1 and 2. The constructor routes slot 2 to avatar, slot 0 (the root) to frameLayout and slot 1 to
 * shadowView. The binding's only state is the lock-guarded dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RoundAvatarCardBinding extends RoundCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * R.id.qb lands in slot 1, which the constructor passes as shadowView. R.id.Q1 lands in slot 2
     * and becomes avatar.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.qb, 1);
        viewsWithIds.put(R.id.Q1, 2);
    }

    public long dirtyFlags = -1L;

    public RoundAvatarCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 3 is the two mapped ids plus the root slot.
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
        requestRebind();
    }

    public RoundAvatarCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welledor.huanhuan.view.round.RoundImageView) bindings[2]
                , (com.welledor.huanhuan.view.round.RoundRelativeLayout) bindings[0]
                , (com.noober.background.view.BLView) bindings[1]
        );
        // frameLayout holds slot 0, the root, so this clears the root's tag before setRootTag
        // records the binding there.
        this.frameLayout.setTag(null);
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
