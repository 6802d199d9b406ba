/*
 * Concrete binding for a list-row layout that locates ten views, hands nine of them to
 * ImageTextBaseBinding and keeps the root. It declares no variables, and executeBindings only
 * clears the dirty flags, so a binding pass writes nothing to the views and only marks the layout
 * as up to date.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class ListItemBinding2 extends ImageTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Each id maps to a slot, and the constructor passes the slots in the base-class argument
        // order: slot 3 as icon, slot 2 as container, slot 1 as badgeView, and so on.
        viewIdMap.put(R.id.Qa, 1);
        viewIdMap.put(R.id.V3, 2);
        viewIdMap.put(R.id.L1, 3);
        viewIdMap.put(R.id.R8, 4);
        viewIdMap.put(R.id.r9, 5);
        viewIdMap.put(R.id.S8, 6);
        viewIdMap.put(R.id.V8, 7);
        viewIdMap.put(R.id.W8, 8);
        viewIdMap.put(R.id.T8, 9);
    }
    // views
    public final LinearLayout root;

    public ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    public ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (BLLinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (BLTextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole effect: after one pass, hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
