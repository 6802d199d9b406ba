/*
 * Binds a GifCardBaseBinding layout to its views and keeps the root RelativeLayout in a field of
 * its own. mapBindings fills nine slots, with the root at 0 and eight id-mapped views at 1 to 8;
 * the eight go to the base constructor and slot 0 is kept here. The remaining methods track a
 * single dirty mark: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * with no variables or observables nothing else is evaluated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class GifCardBinding extends GifCardBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.E7, 1);
        sViewsWithIds.put(R.id.i3, 2);
        sViewsWithIds.put(R.id.C1, 3);
        sViewsWithIds.put(R.id.f7, 4);
        sViewsWithIds.put(R.id.L0, 5);
        sViewsWithIds.put(R.id.O6, 6);
        sViewsWithIds.put(R.id.R, 7);
        sViewsWithIds.put(R.id.Q, 8);
    }
    /**
     * Holds slot 0 of the mapped array, the inflated root.
     */
    public final android.widget.RelativeLayout rootLayout;

    public GifCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GifCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order does not follow slot order: the first argument is slot 8 (R.id.Q), and
        // the GifImageView comes from slot 3, which R.id.C1 fills.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (com.noober.background.view.BLFrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Assigned only after super returns, since Java allows no use of this before that call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This lock is shared with invalidateAll and hasPendingBindings, so reads and writes of
        // mDirtyFlags from different threads do not interleave.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
