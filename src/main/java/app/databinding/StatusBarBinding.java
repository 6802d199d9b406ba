/*
 * Binds a layout with four mapped ids and a root to the HeaderBarBinding superclass. It casts slot
 * 1 to a StatusBarHeightView, slots 3 and 0 to LinearLayouts, slot 4 to a DrawableTextView and
 * slot 2 to a TextView. mapBindings sizes the array at five. No data is bound: executeBindings
 * only clears the dirty flag, and invalidateAll sets it and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class StatusBarBinding extends HeaderBarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * R.id.tv_title lands in slot 2 and is passed last to the superclass. R.id.ll_channels lands
     * in slot 3 and is passed second.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.e, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.ll_channels, 3);
        viewsWithIds.put(R.id.tv_add_channel, 4);
    }

    public long dirtyFlags = -1L;

    public StatusBarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 5 is the four mapped ids plus slot 0 for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;

        }
        requestRebind();
    }

    public StatusBarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.welledor.huanhuan.view.DrawableTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // drawerBg is a superclass field. Its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.drawerBg.setTag(null);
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
