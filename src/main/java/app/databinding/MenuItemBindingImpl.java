/*
 * Concrete menu binding with no variables. The short constructor maps eight slots from the
 * inflated root, and the long one casts them into the parent's fields. invalidateAll then requests
 * a rebind, which executeBindings answers by just zeroing the flag. There is no separate root
 * field: slot 0 is handed to the parent as menuLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class MenuItemBindingImpl extends MenuItemBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdIndexes;
    /**
     * Starts at -1, so the binding counts as pending until executeBindings first runs.
     */
    public long pendingFlags = -1L;
    
    static {
        includeBindings = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.menu_first_label, 1);
        viewIdIndexes.put(R.id.menu_second_label, 2);
        viewIdIndexes.put(R.id.menu_third_label, 3);
        // Slot numbers do not follow the label names: fifth_label (slot 4) feeds tvToCharge,
        // sixth_label (slot 5) feeds tvToFuli, and fourth_label (slot 6) feeds fourthLabel, as the
        // constructor's argument order shows.
        viewIdIndexes.put(R.id.menu_fifth_label, 4);
        viewIdIndexes.put(R.id.menu_sixth_label, 5);
        viewIdIndexes.put(R.id.menu_fourth_label, 6);
        viewIdIndexes.put(R.id.menu_icon, 7);
    }
    
    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeBindings, viewIdIndexes));
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0L) return false;
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }
    
    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BLLinearLayout) bindings[0], (ImageView) bindings[7], (BLTextView) bindings[1], (BLTextView) bindings[2], (BLTextView) bindings[3], (BLTextView) bindings[6], (BLTextView) bindings[4], (BLTextView) bindings[5]);
        // menuLayout is the root, so its tag is cleared here rather than on a separate root field.
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
