/*
 * Builds a CardItemBinding from an inflated card layout. A static table maps ten view ids to slots
 * in the array that mapBindings fills, and the constructor casts each slot into its field. No
 * variable is accepted and no field change is handled, so the flag methods only track whether a
 * rebind pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class CardItemBindingImpl extends CardItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o4, 1);
        sViewsWithIds.put(R.id.T5, 2);
        sViewsWithIds.put(R.id.h2, 3);
        sViewsWithIds.put(R.id.ka, 4);
        sViewsWithIds.put(R.id.X1, 5);
        sViewsWithIds.put(R.id.U5, 6);
        sViewsWithIds.put(R.id.i2, 7);
        sViewsWithIds.put(R.id.la, 8);
        sViewsWithIds.put(R.id.Q3, 9);
        sViewsWithIds.put(R.id.H8, 10);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, but invalidateAll overwrites it before the constructor returns; any nonzero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1L;
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 for the root and slots 1 to 10 for the ids above, so any index
        // added to the table must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. avatarImage takes slot 5,
        // the view with id X1, while rightLayout takes slot 1, id o4.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
