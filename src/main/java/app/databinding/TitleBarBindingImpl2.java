/*
 * Concrete title bar binding with a LinearLayout root, one included item_title_layout, three
 * tagged views and no data variables. Construction maps five slots, registers titleItem as a
 * contained binding and calls invalidateAll, which also invalidates titleItem and requests a
 * rebind. executeBindings then sets the subtitle from a string resource when its bit is present,
 * and it always flushes titleItem. hasPendingBindings also reports the child's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class TitleBarBindingImpl2 extends TitleTextBindingBase {
    /**
     * Five slots: 0 is the root, 1 is the included title layout (attached under slot 0 in the
     * static block), and 2 to 4 are the image, label and detail views.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIdIndexes;

    public final LinearLayout rootLayout;
    public long pendingFlags = -1L;

    static {
        includeBindings.setIncludes(0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{R.layout.item_title_layout});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.title_bar_image, 2);
        viewIdIndexes.put(R.id.title_bar_label, 3);
        viewIdIndexes.put(R.id.title_bar_detail, 4);
    }

    public TitleBarBindingImpl2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includeBindings, viewIdIndexes));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps an invalidateAll that arrives mid-pass for
            // the next pass.
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // Bit 2 is set by invalidateAll()
        if ((flags & 2L) != 0L) titleItem.setSubtitle(getRoot()
            .getResources().getString(R.string.title_bar_subtitle));
        ViewDataBinding.executeBindingsOn(titleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) return true;
        }
        if (titleItem.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    public TitleBarBindingImpl2(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count of 1 matches the single contained binding. Slot 1 is cast to
        // ItemInfoBinding2, while slots 2, 3 and 4 go in as the image view and the two text views.
        super(component, view, 1, (RoundImageView) bindings[2], (ItemInfoBinding2) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(titleItem);
        setRootTag(view);
        // This runs last because it calls titleItem.invalidateAll, which needs the fields set by
        // super and the containment registered above.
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
