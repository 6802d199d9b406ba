/*
 * Binds a StatsPanelBaseBinding layout of six views, with mapBindings filling slot 0 with the root
 * and slots 1 to 5 from the ids in sViewsWithIds. Unlike GifCardBinding or SimpleLabelBinding, it
 * passes the root to the base constructor and keeps no root field of its own. Its rebinding
 * methods only set, test and clear the single mark in mDirtyFlags, since no variables or
 * observable fields are accepted.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class StatsPanelBinding extends StatsPanelBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.e9 lands in slot 1 here, but in slot 3 of ContactRowBinding and slot 7 of
        // UserCardBinding; each binding keeps its own map, so slot numbers do not carry across.
        sViewsWithIds.put(R.id.e9, 1);
        sViewsWithIds.put(R.id.G2, 2);
        sViewsWithIds.put(R.id.f7, 3);
        sViewsWithIds.put(R.id.c7, 4);
        sViewsWithIds.put(R.id.E8, 5);
    }

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StatsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, goes in as the second argument instead of into a field of this
        // class.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is declared in the base class; its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and requests the first rebind.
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
