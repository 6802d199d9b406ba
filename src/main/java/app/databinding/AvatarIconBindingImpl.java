/*
 * Concrete binding for a layout with a RelativeLayout root and one tagged ImageView. It has no
 * variables, so binding only clears a dirty flag. The short constructor asks
 * ViewDataBinding.mapBindings for a two-slot array, and the long constructor unpacks it. The long
 * constructor then calls invalidateAll, which marks the binding dirty and requests a rebind that
 * executeBindings later answers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class AvatarIconBindingImpl extends AvatarIconBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings = null;
    public static final SparseIntArray viewIdIndexes;
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, so the binding reads as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long pendingFlags = -1L;
    
    static {
        viewIdIndexes = new SparseIntArray();
        // This is slot 1 of the mapped array; slot 0 is the root layout, which is why the array
        // size passed below is 2.
        viewIdIndexes.put(R.id.avatar_icon_view, 1);
    }
    
    public AvatarIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeBindings, viewIdIndexes));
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
    
    public AvatarIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
