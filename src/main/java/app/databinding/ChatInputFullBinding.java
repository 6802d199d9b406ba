/*
 * Wraps a layout whose ten non-root views fill the ten fields of SearchBarBindingBase, and keeps
 * the RelativeLayout root itself. Ten ids map to slots 1 through 10, and mapBindings builds an
 * eleven-slot array with the root at slot 0. The array constructor hands the casts to the base in
 * its parameter order. Nothing is bound from variables; the dirty flag is the only mutable state
 * and is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ChatInputFullBinding extends SearchBarBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.h3, 1);
        viewsWithIds.put(R.id.e1, 2);
        viewsWithIds.put(R.id.Ha, 3);
        viewsWithIds.put(R.id.e7, 4);
        viewsWithIds.put(R.id.y, 5);
        viewsWithIds.put(R.id.a7, 6);
        viewsWithIds.put(R.id.n7, 7);
        viewsWithIds.put(R.id.Q3, 8);
        viewsWithIds.put(R.id.C1, 9);
        viewsWithIds.put(R.id.Ga, 10);
    }

    public final RelativeLayout rootLayout;
    /**
     * -1 has every bit set, so the binding counts as pending from the moment it is constructed.
     */
    public long dirtyFlags = -1L;

    public ChatInputFullBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 11 is the ten mapped ids plus slot 0 for the root, so the casts can index up to
        // bindings[10].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true after invalidateAll and false after executeBindings, since no other method of
     * this class writes the flag.
     */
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

    public ChatInputFullBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast follows the slot map. For example, R.id.y is slot 5 and becomes etEdit,
        // and R.id.Ha is slot 3 and becomes statusText, the last argument.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (com.noober.background.view.BLLinearLayout) bindings[1]
                , (com.noober.background.view.BLLinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (com.noober.background.view.BLTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
        );
        // Assigned after super returns, because a field of this object can't be set before the
        // superclass constructor completes.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
