/*
 * Binds a layout with a NestedScrollView root at slot 0 holding a LinearLayout at slot 1. That
 * LinearLayout includes a title row bound at slot 2, and ten id-bearing views fill slots 3 to 12.
 * The constructor registers the title binding as a child and invalidates everything. Each
 * following pass sets the child's badge count to 0 and a fixed subtitle string, then runs the
 * child's own pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class SettingsBinding extends GridCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits in the view at slot 1, which this class keeps as contentLayout; slot 2
        // holds its binding.
        includes.setIncludes(1
            , new String[] {"item_title_layout"}
            , new int[] {2}
            , new int[] {R.layout.L1});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.Z3, 3);
        viewsWithIds.put(R.id.l9, 4);
        viewsWithIds.put(R.id.w4, 5);
        viewsWithIds.put(R.id.na, 6);
        viewsWithIds.put(R.id.V4, 7);
        viewsWithIds.put(R.id.gb, 8);
        viewsWithIds.put(R.id.s2, 9);
        viewsWithIds.put(R.id.E4, 10);
        viewsWithIds.put(R.id.f1, 11);
        viewsWithIds.put(R.id.u0, 12);
    }

    // views
    public final androidx.core.widget.NestedScrollView scrollRoot;
    public final android.widget.LinearLayout contentLayout;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover the root, the content layout, the included binding and ten ids. A new id
        // would need slot 13 and this count raised to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[3]
            , (com.noober.background.view.BLLinearLayout) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (app.databinding.ItemInfoBinding2) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Slots 0 and 1 are found by tag rather than by id, so both tags are cleared once
        // mapBindings has read them.
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registering titleItem first routes its rebind requests through this binding. It must
        // precede invalidateAll, which calls titleItem.invalidateAll.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag set by invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            // Both values are constants, so each pass started by invalidateAll writes the same
            // badge count 0 and subtitle. executeBindingsOn then applies them within this pass.
            titleItem.setBadgeCount(0);
            titleItem.setSubtitle("记忆");
        }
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
