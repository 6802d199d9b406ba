/*
 * Binds, for FooterBinding, a layout whose root LinearLayout contains one included title layout;
 * no data is bound. The constructor casts the mapped views into the super class, registers the
 * super class's bottomLayout binding as nested, and calls invalidateAll. invalidateAll marks both
 * this binding and bottomLayout dirty. executeBindings then clears this binding's flags and runs
 * bottomLayout's pending work, and hasPendingBindings checks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class TitleSectionBindingImpl extends FooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: slot 0 is titleLayout, slot 1 is the include from R.layout.L1 inside it, and
        // slots 2 and 3 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{R.layout.L1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ha, 2);
        sViewsWithIds.put(R.id.f7, 3);
    }

    public long mDirtyFlags;
    public final LinearLayout titleLayout;

    public TitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TitleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field. Slot 1, the include, is cast to ItemInfoBinding2 and passed first,
        // followed by slots 3 and 2.
        super(bindingComponent, root, 1, (ItemInfoBinding2) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        // bottomLayout is registered before invalidateAll, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.bottomLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The nested binding runs after this binding's flags are cleared, so both are done in one
        // pass.
        ViewDataBinding.executeBindingsOn(this.bottomLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are clear.
        if (this.bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1 for the one local field. titleBar.invalidateAll() is also called, so the include is
            // rebound together with this binding.
            this.mDirtyFlags = 2L;
        }
        this.bottomLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
