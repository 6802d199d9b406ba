/*
 * Binds a layout whose root at slot 0 includes a title row, with that row's binding at slot 1 and
 * four id-bearing views at slots 2 to 5. invalidateAll marks both this binding and the child
 * titleItem dirty. executeBindings then sets the child's subtitle from a string resource and runs
 * the child's pass. The subtitle is therefore applied on the first pass after construction and
 * after every later invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RadioTitleBinding extends RadioGroupBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 means the include sits directly in the root view. Its binding lands in slot 1,
        // which is passed on as ItemInfoBinding2.
        includes.setIncludes(0
            , new String[] {"item_title_layout"}
            , new int[] {1}
            , new int[] {R.layout.L1});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.Ha, 2);
        viewsWithIds.put(R.id.f7, 3);
        viewsWithIds.put(R.id.q5, 4);
        viewsWithIds.put(R.id.e7, 5);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public RadioTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public RadioTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[4]
            , (app.databinding.ItemInfoBinding2) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy. A flag set by
        // invalidateAll during this pass is not lost and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag set by invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            titleItem.setSubtitle(getRoot().getResources().getString(R.string.C1));
        }
        // Runs after the subtitle is set, so the child's own pass, triggered here, sees the new
        // value in this same pass.
        executeBindingsOn(titleItem);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
