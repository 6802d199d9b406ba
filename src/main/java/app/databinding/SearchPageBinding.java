/*
 * Binds a search page layout that contains one included title bar, held as an ItemInfoBinding2.
 * The constructor locates eleven slots and passes ten of them to HomeScreenBinding with a local
 * field count of 1. It then registers the include as a child and calls invalidateAll. On a full
 * refresh (bit 0x2), executeBindings gives the title bar a fixed label and then runs the child's
 * own bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.WidthVariableScrollView;

public class SearchPageBinding extends HomeScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
            0,
            new String[] {"item_title_layout"},
            new int[] {1},
            new int[] {R.layout.L1});
        viewIdMap = new SparseIntArray();
        // Slots 2 to 10 come from these ids; slot 1 is the include and slot 0 the root.
        viewIdMap.put(R.id.C0, 2);
        viewIdMap.put(R.id.t4, 3);
        viewIdMap.put(R.id.D, 4);
        viewIdMap.put(R.id.ia, 5);
        viewIdMap.put(R.id.g3, 6);
        viewIdMap.put(R.id.l6, 7);
        viewIdMap.put(R.id.zb, 8);
        viewIdMap.put(R.id.v0, 9);
        viewIdMap.put(R.id.xb, 10);
    }
    // views
    public final LinearLayout root;

    public SearchPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    public SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as the ItemInfoBinding2 that the base class exposes as includedChannel,
        // which the constructor uses next.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[4]
            , (FrameLayout) bindings[9]
            , (WidthVariableScrollView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ItemInfoBinding2) bindings[1]
            , (TabLayout) bindings[7]
            , (DrawableTextView) bindings[5]
            , (ImageView) bindings[10]
            , (ViewPager2) bindings[8]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Registering the child ties it to this binding; invalidateAll and hasPendingBindings
        // below also reach into it.
        setContainedBinding(includedChannel);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit here is 0x2, not 0x1; executeBindings tests 0x2.
                dirtyFlags = 0x2L;
        }
        // Also invalidates the included title bar, so it rebinds along with this one.
        includedChannel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedChannel.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x2L) != 0) {
            // The label is set before executeBindingsOn, so the child applies it in this same
            // pass.
            this.includedChannel.setLabel("完成");
        }
        // This runs on every pass, so changes made through the child's own setters are applied
        // even when this binding's flags are clear.
        ViewDataBinding.executeBindingsOn(includedChannel);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
