/*
 * Binds a StatusPagerBaseBinding layout of nine views plus the root RelativeLayout, which is kept
 * here in rootLayout. mapBindings fills ten slots, with the root at 0 and the nine ids of
 * sViewsWithIds at 1 to 9, and the long constructor casts the slots into base fields in the base
 * constructor's order. No variables, includes or observables are involved, so the rebinding
 * methods only set mDirtyFlags to 0x1, test it, or clear it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class RippleHeaderBinding extends StatusPagerBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.I4, 1);
        sViewsWithIds.put(R.id.e, 2);
        sViewsWithIds.put(R.id.F4, 3);
        sViewsWithIds.put(R.id.o1, 4);
        sViewsWithIds.put(R.id.vb, 5);
        sViewsWithIds.put(R.id.f2, 6);
        sViewsWithIds.put(R.id.zb, 7);
        sViewsWithIds.put(R.id.z0, 8);
        sViewsWithIds.put(R.id.l1, 9);
    }
    public final android.widget.RelativeLayout rootLayout;

    public RippleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RippleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor rather than the slots: rippleView is slot 8
        // (R.id.z0), backImage is slot 9 (R.id.l1) and viewPager is slot 7 (R.id.zb).
        super(bindingComponent, root, 0
            , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[2]
            , (com.welledor.huanhuan.view.RippleView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.noober.background.view.BLView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Slot 0 is the root, and it gets its own field here because every base argument comes
        // from slots 1 to 9.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and requests the first
        // rebind.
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
        // Nothing is bound from data, so a rebind pass amounts to clearing the mark.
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
