/*
 * Binds a six-slot layout to ItemSearchInputBinding's fields and tracks only whether a rebind is
 * pending. mapBindings places the root BLLinearLayout in slot 0 and the views from sViewIds in
 * slots 1 to 5. The three-argument constructor casts them in the parent's order, so slot 2 becomes
 * the first argument, an AppCompatEditText, and slot 0 the third. No variables or observed fields
 * exist, so executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class SearchInputBinding extends ItemSearchInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.e1, 1);
        sViewIds.put(R.id.E, 2);
        sViewIds.put(R.id.H7, 3);
        sViewIds.put(R.id.Ga, 4);
        sViewIds.put(R.id.e7, 5);
    }

    public long mDirtyFlags = -1L;

    public SearchInputBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewIds));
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
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings reports true until the scheduled
            // pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SearchInputBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0,
                (AppCompatEditText) _bindings[2],
                (ImageView) _bindings[1],
                (BLLinearLayout) _bindings[0],
                (BLTextView) _bindings[5],
                (TextView) _bindings[3],
                (TextView) _bindings[4]);
        // inputContainer is the root from slot 0, and this clears the tag mapBindings used to find
        // it.
        this.inputContainer.setTag(null);
        setRootTag(_root);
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
