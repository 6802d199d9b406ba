/*
 * Binds a form input layout to the EditImageInfoBinding fields. The short constructor maps a
 * six-slot array holding the root plus five views with ids. The long constructor casts the slots
 * into the superclass, clears a layout tag, attaches the binding to the root view and schedules a
 * bind. Unlike most siblings it keeps no separate root field: the BLLinearLayout in slot 0 is
 * handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class InputFormBinding extends EditImageInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1L marks every bit dirty from the start. executeBindings resets it to 0 and invalidateAll
     * to 1L.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_text, 1);

        sViewsWithIds.put(R.id.left_icon, 2);

        sViewsWithIds.put(R.id.input_edit, 3);

        sViewsWithIds.put(R.id.hint_text, 4);

        sViewsWithIds.put(R.id.title_label, 5);


    }

    public InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public InputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, input_edit in slot 3 becomes the first argument, title_label in slot 5
        // becomes the BLTextView, and count_text in slot 1 becomes the last TextView.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3], (android.widget.ImageView) bindings[2], (com.noober.background.view.BLLinearLayout) bindings[0],
                (com.noober.background.view.BLTextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);

        // Clears the tag that marked this view for mapBindings, so the view is not matched again
        // as a binding root.
        blLinearLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
