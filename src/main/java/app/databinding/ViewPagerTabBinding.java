/*
 * Concrete binding for a layout with an image, two BLTextView buttons, two text views and a
 * ViewPager2. These are located into seven slots and handed to PagerTabBinding. It declares no
 * variables, and executeBindings only clears the flags, so the binding itself writes nothing to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class ViewPagerTabBinding extends PagerTabBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slot order differs from the argument order below: slot 6 is the first BLTextView
        // argument and slot 5 the second.
        viewIdMap.put(R.id.W0, 1);
        viewIdMap.put(R.id.Ha, 2);
        viewIdMap.put(R.id.ca, 3);
        viewIdMap.put(R.id.ob, 4);
        viewIdMap.put(R.id.M9, 5);
        viewIdMap.put(R.id.j9, 6);
    }
    // views
    public final LinearLayout root;

    public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BLTextView) bindings[6]
            , (BLTextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so a first pass is pending.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Only the flags are cleared; after this, hasPendingBindings is false until
            // invalidateAll is called again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
