/*
 * Concrete binding for a LinearLayout-rooted layout with a divider, four text views and no data
 * variables. Construction maps six slots (the root plus five tagged views), hands them to the
 * abstract parent in the parent's parameter order, and then calls invalidateAll. executeBindings
 * only resets the dirty flag, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class DividerTextBindingImpl extends DividerTextBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings = null;
    public static final SparseIntArray viewIdIndexes;
    public final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings sets it to zero.
     */
    public long pendingFlags = -1L;
    
    static {
        viewIdIndexes = new SparseIntArray();
        // These slot numbers decide which view each field receives. For example, slot 2
        // (divider_view) becomes dividerView and slot 5 (divider_title_text) becomes titleText in
        // the constructor below.
        viewIdIndexes.put(R.id.divider_subtitle_text, 1);
        viewIdIndexes.put(R.id.divider_view, 2);
        viewIdIndexes.put(R.id.divider_detail_text, 3);
        viewIdIndexes.put(R.id.divider_hint_text, 4);
        viewIdIndexes.put(R.id.divider_title_text, 5);
    }
    
    public DividerTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBindings, viewIdIndexes));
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
    
    public DividerTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then links the root view
        // to this binding.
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
