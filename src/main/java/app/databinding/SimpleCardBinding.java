/*
 * Concrete binding for a card whose root BLLinearLayout holds an icon and a text view. It locates
 * three slots, passes the icon and text to IconTextBinding, and keeps no variables.
 * executeBindings only consumes the dirty flags, so binding writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class SimpleCardBinding extends IconTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 goes to the base class as the ImageView and slot 2 as the TextView.
        viewIdMap.put(R.id.C1, 1);
        viewIdMap.put(R.id.Ga, 2);
    }
    // views
    public final BLLinearLayout root;

    public SimpleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root = (BLLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.root.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and requests a rebind.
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
            dirtyFlags = this.dirtyFlags;
            // Nothing is written to views; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
