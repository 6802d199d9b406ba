/*
 * Binds an input bar layout to the ImageRecyclerEditBinding fields. mapBindings collects the root
 * and four views that have ids into a five-slot array. The long constructor casts these into the
 * superclass, keeps the BLLinearLayout root in mboundView0, then tags the root and requests a
 * first bind. Nothing in the layout is bound to variables, so a bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.RecycleViewCustomer;

public class InputBarBinding extends ImageRecyclerEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final com.noober.background.view.BLLinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding reads as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are not argument order. message_edit in slot 3 is passed first as the
        // AppCompatEditText, left_icon in slot 1 is passed as the BLImageView, and caption_text in
        // slot 2 is passed last.
        sViewsWithIds.put(R.id.left_icon, 1);

        sViewsWithIds.put(R.id.caption_text, 2);

        sViewsWithIds.put(R.id.message_edit, 3);

        sViewsWithIds.put(R.id.image_list, 4);


    }

    public InputBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public InputBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3], (com.noober.background.view.BLImageView) bindings[1], (RecycleViewCustomer) bindings[4],
                (android.widget.TextView) bindings[2]);

        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the view.
        this.mboundView0.setTag(null);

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
        // Only schedules executeBindings. A caller that needs the views updated at once would run
        // executePendingBindings.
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
