/*
 * Builds a ListPageBinding from an inflated list page that includes a title layout. mapBindings
 * fills thirteen slots: the root, the view holding the include, the include's binding and ten
 * id-mapped views. The constructor then casts each slot into its field. Invalidation, pending
 * checks and execution all pass through to itemTitle as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ListPageBindingImpl extends ListPageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // included title layout at index 2 inside the view at index 1; view id -> index in the bindings array
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The included layout sits inside the view at index 1, and its binding goes into slot 2.
        // That slot holds an ItemInfoBinding2, not a View.
        sIncludes.setIncludes(1, new String[] {"item_title_layout"}, new int[] {2}, new int[] {R.layout.L1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.u5, 3);
        sViewsWithIds.put(R.id.B5, 4);
        sViewsWithIds.put(R.id.t8, 5);
        sViewsWithIds.put(R.id.W5, 6);
        sViewsWithIds.put(R.id.e6, 7);
        sViewsWithIds.put(R.id.a4, 8);
        sViewsWithIds.put(R.id.o9, 9);
        sViewsWithIds.put(R.id.p7, 10);
        sViewsWithIds.put(R.id.t2, 11);
        sViewsWithIds.put(R.id.j, 12);
    }
    public final LinearLayout contentLayout;
    public long dirtyFlags = -1L;
    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 13 matches the IncludedLayouts size and covers slots 0 to 12; slot 2 receives
        // a binding object rather than a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local-field listener slot in ViewDataBinding. Slot 0, the root view,
        // becomes headerLayout, and slot 12, id j, becomes btnConfirm.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (ItemInfoBinding2) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.welledor.huanhuan.view.DrawableTextView) bindings[9]
            );
        this.headerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Links itemTitle to this binding so that its own rebind requests are routed through this
        // one.
        setContainedBinding(this.itemTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included title's pending bindings in the same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(this.itemTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title counts as pending here too, even when this
        // binding's own flags are zero.
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero mask so hasPendingBindings reports true until executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        // Invalidates the title before requesting the rebind, so the coming pass also covers the
        // included layout.
        this.itemTitle.invalidateAll();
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
