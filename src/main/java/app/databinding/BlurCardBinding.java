/*
 * Binds the blurred card layout to the BlurCardBaseBinding fields. The short constructor runs
 * mapBindings over the inflated tree into a five-slot array: slot 0 is the root and slots 1–4 are
 * the views listed in sViewsWithIds. The long constructor casts those slots into the base fields,
 * tags the root and schedules a first bind. The layout has no variables or observed fields, so a
 * bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.CropImageView;
import com.welledor.huanhuan.view.round.RoundRelativeLayout;

public class BlurCardBinding extends BlurCardBaseBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array that mapBindings fills. For example,
        // crop_image lands in bindings[1] and becomes cropView.
        sViewsWithIds.put(R.id.crop_image, 1);

        sViewsWithIds.put(R.id.blur_view, 2);

        sViewsWithIds.put(R.id.overlay, 3);

        sViewsWithIds.put(R.id.bg_image, 4);


    }

    public BlurCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public BlurCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 is passed as localFieldCount because nothing in this layout is observed. The root in
        // bindings[0] becomes roundRoot.
        super(bindingComponent, view, 0, (net.center.blurview.ShapeBlurView) bindings[2], (android.widget.ImageView) bindings[4],
                (CropImageView) bindings[1], (RoundRelativeLayout) bindings[0],
                (com.noober.background.view.BLView) bindings[3]);

        // Clears the tag the layout placed on the root for mapBindings to find it, so the view is
        // not matched as a binding root again.
        roundRoot.setTag(null);

        setRootTag(view);
        // Must follow setRootTag. invalidateAll marks the binding dirty and calls requestRebind,
        // which schedules executeBindings rather than running it now.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L sets bit 0 as the only dirty bit, because there are no local field bits beneath
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
