/*
 * Binds a root LinearLayout and two text views. mapBindings fills three slots: the root at 0,
 * R.id.fa at 1 and R.id.O6 at 2. The text views go to TwoTextBaseBinding and the root stays in
 * rootLayout. With no variables or observables, rebinding comes down to setting, testing and
 * clearing one dirty mark.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class SimpleLabelBinding extends TwoTextBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fa, 1);
        sViewsWithIds.put(R.id.O6, 2);
    }
    public final android.widget.LinearLayout rootLayout;

    public SimpleLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SimpleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots cross over: primaryText is slot 2 (R.id.O6) and secondaryText is slot 1
        // (R.id.fa).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Assigned after the super call, since Java allows no use of this before it; the tag is
        // then cleared and the binding is stored on the root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
