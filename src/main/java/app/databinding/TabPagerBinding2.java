/*
 * Gives typed access to a layout holding an AppCompatEditText, an ImageView, a TabLayout, a
 * TextView and a ViewPager2 under a LinearLayout root. Five ids map to slots 1 through 5, and the
 * six-slot array from mapBindings is cast into the TabPagerBinding superclass. The root in slot 0
 * is kept here as rootLayout. The dirty flag is the only state and is read and written under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class TabPagerBinding2 extends TabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The superclass receives slots 1, 2, 4, 3, 5, so R.id.O6 (slot 3) and R.id.l6 (slot 4) swap
     * places in the argument list.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.z, 1);
        viewsWithIds.put(R.id.d1, 2);
        viewsWithIds.put(R.id.O6, 3);
        viewsWithIds.put(R.id.l6, 4);
        viewsWithIds.put(R.id.zb, 5);
    }

    /**
     * Slot 0 of the binding array. It is final, so it is fixed once the constructor runs.
     */
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public TabPagerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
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

    public TabPagerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        // Assigned after super returns, because a field of this object can't be set before the
        // superclass constructor completes.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
