/*
 * Binds the nine views declared by AvatarRowBaseBinding to an inflated view tree. The short
 * constructor has mapBindings walk the tree into a nine-slot array, and the long constructor casts
 * those slots into the base fields. Rebinding only sets, tests and clears mDirtyFlags, since no
 * variables or observable fields are handled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ContactRowBinding extends AvatarRowBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 is held for the root,
     * so the eight ids here take slots 1 to 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.N0, 1);
        sViewsWithIds.put(R.id.Z2, 2);
        sViewsWithIds.put(R.id.e9, 3);
        sViewsWithIds.put(R.id.Mb, 4);
        sViewsWithIds.put(R.id.m4, 5);
        sViewsWithIds.put(R.id.j1, 6);
        sViewsWithIds.put(R.id.k2, 7);
        sViewsWithIds.put(R.id.X8, 8);
    }

    public ContactRowBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is one root slot plus the eight entries of sViewsWithIds, and sIncludes is null
        // because no nested bindings are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order: avatarImage takes slot 1, which sViewsWithIds fills from
        // R.id.N0, while infoLayout takes slot 0, the root itself.
        super(bindingComponent, root, 0
            , (com.meg7.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.noober.background.view.BLRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already run by this point, so mDirtyFlags goes from all ones to
        // 0x1 and a first rebind is requested.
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

    /**
     * Returns false for every id, so any attempt to set a layout variable is reported as
     * unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
