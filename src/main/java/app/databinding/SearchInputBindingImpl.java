/*
 * Holds the views of a search input bar for InputBarBinding2 and binds no data. The constructor
 * casts the mapped view array into the super class fields. invalidateAll sets bit 1 and requests a
 * rebind, executeBindings clears that bit, and hasPendingBindings reports whether any flag is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class SearchInputBindingImpl extends InputBarBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The five id-mapped views fill slots 1 to 5, and slot 0 is
        // the tagged root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ga, 1);
        sViewsWithIds.put(R.id.e1, 2);
        sViewsWithIds.put(R.id.x, 3);
        sViewsWithIds.put(R.id.H7, 4);
        sViewsWithIds.put(R.id.e7, 5);
    }

    public long mDirtyFlags;

    public SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. The arguments follow the super constructor's parameter order, so
        // slot 3 is passed first as the edit text and slot 0, a BLLinearLayout, is passed third.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[3], (ImageView) bindings[2], (BLLinearLayout) bindings[0], (BLTextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        // Every bit starts set until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.inputContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so executeBindings() only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, the bit just above zero local fields. It is the only bit this class
            // ever sets.
            this.mDirtyFlags = 1L;
        }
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
