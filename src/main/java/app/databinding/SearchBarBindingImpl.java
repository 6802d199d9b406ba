/*
 * Builds a SearchBarBinding2 from an inflated search bar. Eight ids map to slots 1 to 8,
 * mapBindings fills a nine-slot array, and the constructor casts each slot into its field. The
 * root view in slot 0 becomes panelLayout, so this class keeps no separate root field. The rebind
 * methods only track a pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class SearchBarBindingImpl extends SearchBarBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.M5, 1);
        sViewsWithIds.put(R.id.Ha, 2);
        sViewsWithIds.put(R.id.e1, 3);
        sViewsWithIds.put(R.id.y, 4);
        sViewsWithIds.put(R.id.tb, 5);
        sViewsWithIds.put(R.id.h, 6);
        sViewsWithIds.put(R.id.rb, 7);
        sViewsWithIds.put(R.id.j, 8);
    }
    public long dirtyFlags = -1L;
    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to panelLayout, the fifth argument. inputField comes from slot 4 (id y) and
        // shadowView from slot 5 (id tb).
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLLinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the tag mapBindings read from the root, which is panelLayout here.
        this.panelLayout.setTag(null);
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
            // Stays nonzero until executeBindings runs, so hasPendingBindings reports true in
            // between.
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
