/*
 * Binds a root LinearLayout that includes the same input-item layout twice and fills each copy
 * with fixed settings. The view constructor calls mapBindings with a three-slot array: slot 0 is
 * the root, and slots 1 and 2 are the two includes. The array constructor wires these slots up and
 * calls invalidateAll. invalidateAll sets dirty flag 4 and requests a rebind. The next
 * executeBindings then pushes the key, hint, label, maximum length and edit flags into both
 * children and runs their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * 双输入框视图绑定
 */
public class DoubleInputBinding extends DoubleIncludeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 (the root) holds two includes of the same layout, which land at array indexes 1
        // and 2.
        INCLUDES.setIncludes(0, new String[]{"item_creator_input_common", "item_creator_input_common"}, new int[]{1, 2},
                new int[]{R.layout.j1, R.layout.j1});
        VIEWS_BY_ID = null;
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DoubleInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 4, which invalidateAll sets, triggers the fixed setup. A pass with a clear flag
        // still runs the children below. The strings are read from resources on each such pass.
        if ((dirtyFlags & 4L) != 0L) {
            includeFirst.setKeyValue("private_hide_settings");
            includeFirst.setEditable(true);
            includeFirst.setMultiline(true);
            includeFirst.setHintValue(getRoot().getResources().getString(R.string.P));
            includeFirst.setMaxLength(1000);
            includeFirst.setLabelValue(getRoot().getResources().getString(R.string.O));
            includeSecond.setKeyValue("scene_description");
            includeSecond.setEditable(true);
            includeSecond.setMultiline(true);
            includeSecond.setHintValue(getRoot().getResources().getString(R.string.X));
            includeSecond.setMaxLength(500);
            includeSecond.setLabelValue(getRoot().getResources().getString(R.string.W));
        }
        executeBindingsOn(includeSecond);
        executeBindingsOn(includeFirst);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        includeSecond.invalidateAll();
        includeFirst.invalidateAll();
        requestRebind();
    }

    public DoubleInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // includeFirst takes array slot 2 and includeSecond takes slot 1, so the field named first
        // holds the layout's second include.
        super(bindingComponent, rootView, 2
                , (InputItemBinding) bindings[2]
                , (InputItemBinding) bindings[1]
        );
        setContainedBinding(this.includeFirst);
        setContainedBinding(this.includeSecond);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // This call comes last because it dereferences both child bindings, which must already be
        // assigned.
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
