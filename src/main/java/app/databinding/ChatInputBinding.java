/*
 * Holds typed references to twelve views of one layout, plus its RelativeLayout root. The id table
 * puts twelve view ids in slots 1 through 12, and mapBindings fills a thirteen-slot array from the
 * inflated view. The three-argument constructor casts each slot in the order the superclass
 * constructor expects. No variables or observable fields are bound, so the only state is the
 * lock-guarded dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ChatInputBinding extends EditFormBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers are array indexes, not the order of the superclass parameters. The constructor
     * reorders them, so slot 4 goes first and slot 2 goes last.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.h3, 1);
        viewsWithIds.put(R.id.Ha, 2);
        viewsWithIds.put(R.id.e1, 3);
        viewsWithIds.put(R.id.y, 4);
        viewsWithIds.put(R.id.a7, 5);
        viewsWithIds.put(R.id.n7, 6);
        viewsWithIds.put(R.id.Y2, 7);
        viewsWithIds.put(R.id.w7, 8);
        viewsWithIds.put(R.id.e7, 9);
        viewsWithIds.put(R.id.Q3, 10);
        viewsWithIds.put(R.id.C1, 11);
        viewsWithIds.put(R.id.Ga, 12);
    }

    /**
     * The root view from slot 0. It is kept here rather than passed to the superclass.
     */
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ChatInputBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 13 is the twelve mapped ids plus slot 0 for the root, so the casts can index up to
        // bindings[12].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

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

    /**
     * Takes the array from mapBindings. Each cast must match the view type found at that slot, or
     * construction fails with a ClassCastException.
     */
    public ChatInputBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (com.noober.background.view.BLLinearLayout) bindings[1]
                , (com.noober.background.view.BLLinearLayout) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (com.noober.background.view.BLTextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (com.welledor.huanhuan.view.DrawableTextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
