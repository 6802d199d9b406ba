/*
 * Binds a form layout that includes item_title_layout to the CheckEditBinding fields. mapBindings
 * fills an eleven-slot array: slot 0 is the BLLinearLayout root, slot 1 holds the included
 * layout's binding, and slots 2–10 hold views with ids. The constructor registers titleLayout as a
 * contained child. executeBindings, hasPendingBindings and invalidateAll each forward to that
 * child, so the form and its title are bound and invalidated together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class TitledFormBinding extends CheckEditBinding {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // 11 is the slot count, the same size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The layout included under the root is paired with slot 1, where mapBindings places its
        // binding instead of a view.
        sIncludes.setIncludes(
                0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{com.welledor.huanhuan.R.layout.item_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 2, because slot 1 is taken by the included binding.
        sViewsWithIds.put(R.id.count_text, 2);

        sViewsWithIds.put(R.id.content_edit, 3);

        sViewsWithIds.put(R.id.input_edit, 4);

        sViewsWithIds.put(R.id.action_button, 5);

        sViewsWithIds.put(R.id.hint_text, 6);

        sViewsWithIds.put(R.id.confirm_button, 7);

        sViewsWithIds.put(R.id.check_row, 8);

        sViewsWithIds.put(R.id.agree_check, 9);

        sViewsWithIds.put(R.id.tip_text, 10);


    }

    public final com.noober.background.view.BLLinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TitledFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public TitledFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is passed as localFieldCount, and invalidateAll sets 2L, the bit just above bit 0.
        // agree_check in slot 9 becomes the first argument, the included binding in slot 1 is cast
        // to ItemInfoBinding2, and tip_text in slot 10 is the last.
        super(bindingComponent, view, 1, (android.widget.CheckBox) bindings[9], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[3],
                (android.widget.LinearLayout) bindings[8], (ItemInfoBinding2) bindings[1], (android.widget.TextView) bindings[6],
                (com.noober.background.view.BLTextView) bindings[7], (com.noober.background.view.BLTextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[10]);

        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Links the child to this binding, so a rebind request from the child is routed through
        // this parent.
        setContainedBinding(titleLayout);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Runs the child's pending work after this binding's flags are cleared, in the same pass.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The form reports pending work if the title child does, even when its own flags are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, one above the single local field bit.
            mDirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass rebinds the title
        // layout as well.
        titleLayout.invalidateAll();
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
