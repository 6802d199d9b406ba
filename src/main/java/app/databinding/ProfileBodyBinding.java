/*
 * Binds a thirteen-view CommonItemBinding layout to an inflated tree and keeps the root
 * BLLinearLayout in rootLayout. The short constructor asks mapBindings for fourteen slots, with
 * the root at 0 and the ids of sViewsWithIds at 1 to 13, and the long one casts each slot into its
 * base field. Rebinding carries no data: invalidateAll sets mDirtyFlags to 0x1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class ProfileBodyBinding extends CommonItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number read by the casts below must appear here exactly once, or be 0; otherwise
     * that field is left null or holds another view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n2, 1);
        sViewsWithIds.put(R.id.e1, 2);
        sViewsWithIds.put(R.id.Ha, 3);
        sViewsWithIds.put(R.id.c4, 4);
        sViewsWithIds.put(R.id.s9, 5);
        sViewsWithIds.put(R.id.q9, 6);
        sViewsWithIds.put(R.id.T9, 7);
        sViewsWithIds.put(R.id.ab, 8);
        sViewsWithIds.put(R.id.R4, 9);
        sViewsWithIds.put(R.id.Ya, 10);
        sViewsWithIds.put(R.id.Za, 11);
        sViewsWithIds.put(R.id.l, 12);
        sViewsWithIds.put(R.id.S9, 13);
    }
    public final com.noober.background.view.BLLinearLayout rootLayout;

    public ProfileBodyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ProfileBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is scattered. titleText is slot 12 (R.id.l), iconImage is slot 1 (R.id.n2),
        // label1 is slot 6 and label2 is slot 5, so renumbering sViewsWithIds without updating
        // these casts would swap views or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Assigned after super returns; clearing its tag and then calling setRootTag attaches this
        // binding to the root view.
        this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial all-ones value to 0x1 and requests the first rebind.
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
