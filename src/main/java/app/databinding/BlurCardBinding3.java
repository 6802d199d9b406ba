/*
 * Gives typed access to the views of one layout that has no bound variables. The static id table
 * puts six view ids in slots 1 through 6, and mapBindings fills a seven-slot array from the
 * inflated tree with the root in slot 0. The three-argument constructor then casts each slot into
 * the superclass constructor. The only mutable state is the dirty flag, guarded by the instance
 * lock: invalidateAll sets it, and executeBindings clears it without binding anything else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class BlurCardBinding3 extends BlurCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Keys are view ids and values are array slots. Slot 0 is kept for the root, so the highest
     * slot here, 6, makes the array size 7.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.K0, 1);
        viewsWithIds.put(R.id.g, 2);
        viewsWithIds.put(R.id.D1, 3);
        viewsWithIds.put(R.id.a0, 4);
        viewsWithIds.put(R.id.s1, 5);
        viewsWithIds.put(R.id.C8, 6);
    }

    /**
     * Starts at -1, which is nonzero, so a new binding reports pending work until its first
     * executeBindings; invalidateAll later sets it to 1.
     */
    public long dirtyFlags = -1L;

    public BlurCardBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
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

    public BlurCardBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.center.blurview.ShapeBlurView) bindings[2]
                , (com.noober.background.view.BLRelativeLayout) bindings[4]
                , (com.welledor.huanhuan.view.round.RoundImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        // rootLayout is a superclass field. Its tag is cleared, and setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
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
