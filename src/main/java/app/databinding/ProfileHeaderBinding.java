/*
 * Binds a header layout that includes one nested binding, itemTitleLayout, and keeps the root
 * LinearLayout in rootLayout. sIncludes tells mapBindings that the view in slot 0 holds an
 * included layout to be bound into slot 1, while sViewsWithIds puts six more views in slots 2 to
 * 7. Every rebinding method also forwards to the nested binding: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs it after clearing this binding's own flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ProfileHeaderBinding extends ProfileHeaderBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight entries: slot 0 for the root, slot 1 for the include, and slots 2 to 7 for the
        // id-mapped views, matching the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Index 0 is the parent view holding the include; the include named item_title_layout is
        // bound into slot 1 with layout R.layout.L1.
        sIncludes.setIncludes(0
            , new String[] {"item_title_layout"}
            , new int[] {1}
            , new int[] {R.layout.L1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.q1, 2);
        sViewsWithIds.put(R.id.a8, 3);
        sViewsWithIds.put(R.id.d8, 4);
        sViewsWithIds.put(R.id.V1, 5);
        sViewsWithIds.put(R.id.ga, 6);
        sViewsWithIds.put(R.id.m7, 7);
    }
    public final android.widget.LinearLayout rootLayout;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, where the flat bindings pass 0, reserves one tracked field,
        // and slot 1 is cast to the nested ItemInfoBinding2.
        super(bindingComponent, root, 1
            , (com.welledor.huanhuan.view.round.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (ItemInfoBinding2) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the nested binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.itemTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mark here is 0x2 rather than 0x1, and any nonzero value still counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        itemTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock, so a clean parent still
        // reports pending work while the nested binding is dirty.
        if (itemTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the nested binding executes within the same pass.
        executeBindingsOn(itemTitleLayout);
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
