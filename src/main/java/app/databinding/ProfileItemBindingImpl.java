/*
 * Builds the binding for an item layout with a FrameLayout root and seven id-mapped views. The
 * constructor maps an eight-slot array and passes the casts to the base class. With no includes,
 * variables or observed fields, each binding pass only clears the dirty flags and writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ProfileItemBindingImpl extends ItemSearchBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and fills only the root slot
     * and the id slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0, 1);
        sViewsWithIds.put(R.id.s1, 2);
        sViewsWithIds.put(R.id.C8, 3);
        sViewsWithIds.put(R.id.u8, 4);
        sViewsWithIds.put(R.id.P, 5);
        sViewsWithIds.put(R.id.Y0, 6);
        sViewsWithIds.put(R.id.R9, 7);
    }
    // views
    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts follow the base class parameter order, not slot
        // order: slot 5, a RelativeLayout, is passed first and slot 1 second, so moving an id
        // means moving its cast as well.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.noober.background.view.BLRelativeLayout) bindings[1]
            , (com.welledor.huanhuan.view.round.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.welledor.huanhuan.view.DrawableTextView) bindings[7]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 is bit 0, the first free bit. It is assigned,
                // replacing the initial all-ones value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
