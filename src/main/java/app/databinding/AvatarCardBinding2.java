/*
 * Binds a six-slot layout whose root sits in slot 0 and whose five id-bearing views fill slots 1
 * to 5, handing them to ProfileRowBindingBase in that class's parameter order. The layout declares
 * no variables or expressions. The dirty flag therefore only records that a rebind was asked for,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class AvatarCardBinding2 extends ProfileRowBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.N0, 1);
        viewsWithIds.put(R.id.R0, 2);
        viewsWithIds.put(R.id.Db, 3);
        viewsWithIds.put(R.id.F0, 4);
        viewsWithIds.put(R.id.Bb, 5);
    }

    public AvatarCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 6 entries, so an id mapped to slot 6 or higher would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public AvatarCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has no case to handle.
        // Each cast throws ClassCastException if the layout's view is of another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[0]
            , (com.noober.background.view.BLView) bindings[5]
            , (com.noober.background.view.BLView) bindings[3]
            );
        this.blLinearFirst.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
