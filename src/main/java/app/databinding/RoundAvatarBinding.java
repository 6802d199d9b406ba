/*
 * Maps a three-slot view tree onto the AvatarInfoBinding superclass. Two ids fill slots 1 and 2,
 * and the root takes slot 0. The constructor passes them to the superclass in this order: the
 * RoundImageView from slot 1, the root layout from slot 0, then the TextView from slot 2. No
 * variables are bound; the dirty flag only tracks whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RoundAvatarBinding extends AvatarInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.N0, 1);
        viewsWithIds.put(R.id.e9, 2);
    }

    public long dirtyFlags = -1L;

    public RoundAvatarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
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

    public RoundAvatarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
                , (com.noober.background.view.BLLinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // infoLayout is a superclass field. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.infoLayout.setTag(null);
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
