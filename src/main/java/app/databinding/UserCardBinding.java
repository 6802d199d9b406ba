/*
 * Binds a ten-view UserCardBaseBinding layout to an inflated tree. mapBindings fills slot 0 with
 * the root and slots 1 to 9 from the ids in sViewsWithIds, and the long constructor casts them
 * into the base fields in the base constructor's order, with the root passed as the seventh
 * argument. No variables or observable fields are handled, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear the single mark in mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class UserCardBinding extends UserCardBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.K, 1);
        sViewsWithIds.put(R.id.q0, 2);
        sViewsWithIds.put(R.id.x2, 3);
        sViewsWithIds.put(R.id.A2, 4);
        sViewsWithIds.put(R.id.r0, 5);
        sViewsWithIds.put(R.id.y2, 6);
        sViewsWithIds.put(R.id.e9, 7);
        sViewsWithIds.put(R.id.f7, 8);
        sViewsWithIds.put(R.id.y9, 9);
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two CircleImageViews come from slots 3 (R.id.x2) and 6 (R.id.y2), and two BLFrameLayouts
        // come from slots 2 and 5, so swapping either pair of indexes would compile yet bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (com.noober.background.view.BLFrameLayout) bindings[5]
            , (com.meg7.widget.CircleImageView) bindings[3]
            , (com.meg7.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[9]
            );
        // rootLayout is declared in the base class; clearing its tag and then calling setRootTag
        // attaches this binding to the root view.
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
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so each change notification returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
