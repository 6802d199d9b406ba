/*
 * Binds the three views of FrameBaseBinding to an inflated tree. mapBindings fills a three-slot
 * array with the root in slot 0 and the two ids of sViewsWithIds in slots 1 and 2, and the second
 * constructor casts the slots into the base fields. No variables or observables are involved, so
 * the dirty-flag methods only mark a pending rebind and clear it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class FooterBarBinding extends FrameBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.A8, 1);
        sViewsWithIds.put(R.id.S, 2);
    }

    public FooterBarBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two ids of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FooterBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.S) becomes frameLayout, slot 0 becomes the root linearLayout, and slot 1
        // (R.id.A8) becomes textView, which the base class also exposes as tvLabelName.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[0]
            , (com.noober.background.view.BLTextView) bindings[1]
            );
        // linearLayout is the root from slot 0, and its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the single mark this binding
                // uses.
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
