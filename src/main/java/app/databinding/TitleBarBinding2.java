/*
 * Binds a LinearLayout root that includes a nested layout whose own binding, titleItem, is driven
 * from here. The included binding sits in slot 1, and three mapped ids fill slots 2 to 4, all in a
 * five-slot array. Invalidation sets flag 2 and also invalidates titleItem. executeBindings takes
 * and clears the flags under the lock, sets the subtitle when flag 2 is present, then runs
 * titleItem's pending bindings. hasPendingBindings reports work pending in either this binding or
 * titleItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class TitleBarBinding2 extends TitleBarBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    static {
        // Sized 5 to match mapBindings. setIncludes says the view in slot 0 includes one layout
        // tagged item_title_layout, and that layout's binding goes in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{R.layout.L1});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.V1, 2);
        viewsWithIds.put(R.id.K8, 3);
        viewsWithIds.put(R.id.O9, 4);
    }

    public final android.widget.LinearLayout rootLayout;
    /**
     * -1 has every bit set, including bit 2 (-1 & 2 = 2), so the flag alone already calls for the
     * subtitle before any invalidation.
     */
    public long dirtyFlags = -1L;

    public TitleBarBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, then acted on outside it. An
        // invalidation that arrives during the pass sets a fresh flag and stays recorded for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 2 is set by a full invalidation; it fills the included title's subtitle.
        if ((dirtyFlags & 2) != 0) {
            this.titleItem.setSubtitle(getRoot().getResources().getString(R.string.A1));
        }
        // Runs the included binding's pending work after this binding's own, in the same pass.
        ViewDataBinding.executeBindingsOn(titleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts too, so a dirty titleItem keeps this binding
        // reporting work.
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the included binding as well, so both are rebuilt on the next pass.
        titleItem.invalidateAll();
        requestRebind();
    }

    public TitleBarBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 1 as the local field count where the other bindings in this package pass 0.
        // onFieldChange still returns false for any change.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (ItemInfoBinding2) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers titleItem as contained in this binding. It needs the field that super has just
        // assigned.
        setContainedBinding(titleItem);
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
