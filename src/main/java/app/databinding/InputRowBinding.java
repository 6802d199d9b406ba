/*
 * Binds an input row layout to the InputRowBaseBinding fields. mapBindings fills a nine-slot
 * array: the RelativeLayout root in slot 0 and eight views with ids in slots 1–8. The long
 * constructor casts those into the superclass, keeps the root in mboundView0, then tags the root
 * and schedules a first bind. There are no variables or observed fields, so a bind only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class InputRowBinding extends InputRowBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root of the layout, from slot 0. It is kept here because the base class has no field for
     * it.
     */
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight ids fill slots 1–8, which is why mapBindings is given a size of 9.
        sViewsWithIds.put(R.id.left_box, 1);

        sViewsWithIds.put(R.id.left_icon, 2);

        sViewsWithIds.put(R.id.title_label, 3);

        sViewsWithIds.put(R.id.text_edit, 4);

        sViewsWithIds.put(R.id.sub_text, 5);

        sViewsWithIds.put(R.id.right_box, 6);

        sViewsWithIds.put(R.id.right_icon, 7);

        sViewsWithIds.put(R.id.count_text, 8);


    }

    public InputRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public InputRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts pair slots with fields as follows: text_edit in slot 4 becomes editText,
        // right_icon in slot 7 becomes rightIcon, sub_text in slot 5 becomes hintView, and
        // count_text in slot 8 becomes counterView.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[7],
                (com.noober.background.view.BLLinearLayout) bindings[1], (com.noober.background.view.BLLinearLayout) bindings[6], (com.noober.background.view.BLTextView) bindings[3],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8]);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        // Must run after setRootTag. It sets the single dirty bit and schedules executeBindings
        // through requestRebind.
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
        // The layout declares no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
