/*
 * Builds a StatsBarBaseBinding from an inflated layout. The id table sends twelve views to slots 1
 * to 12 and mapBindings fills them. The constructor casts each slot and passes it to the parent in
 * the parent's parameter order, while the root in slot 0 is kept here as rootLayout. No variable
 * is accepted, so the flag methods only track a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ProfileBindingImpl extends StatsBarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h4, 1);
        sViewsWithIds.put(R.id.i4, 2);
        sViewsWithIds.put(R.id.X1, 3);
        sViewsWithIds.put(R.id.j1, 4);
        sViewsWithIds.put(R.id.da, 5);
        sViewsWithIds.put(R.id.L6, 6);
        sViewsWithIds.put(R.id.l7, 7);
        sViewsWithIds.put(R.id.w7, 8);
        sViewsWithIds.put(R.id.tb, 9);
        sViewsWithIds.put(R.id.j4, 10);
        sViewsWithIds.put(R.id.B1, 11);
        sViewsWithIds.put(R.id.u2, 12);
    }
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 for the root and slots 1 to 12 for the ids above; an id absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The first argument is slot 4 (id j1) and the last
        // is slot 9 (id tb), cast to a plain View. Slots 1, 2 and 10 are the three BLLinearLayout
        // arguments.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.noober.background.view.BLLinearLayout) bindings[1]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; executeBindings resets it to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
