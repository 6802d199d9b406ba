/*
 * Binds a header layout with a RelativeLayout root to the StatusBarBaseBinding fields. mapBindings
 * fills a five-slot array. The long constructor casts slots 1–4 into the superclass, keeps the
 * root in mboundView0, clears its layout tag, attaches the binding and schedules a first bind. The
 * layout has no variables or observed fields, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class StatusBarHeaderBinding extends StatusBarBaseBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout mboundView0;
    /**
     * -1L marks everything dirty until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);

        sViewsWithIds.put(R.id.back_icon, 2);

        // avatar_view in slot 3 is passed as the third view argument, which the base class stores
        // as moreIcon. header_title in slot 4 becomes titleText.
        sViewsWithIds.put(R.id.avatar_view, 3);

        sViewsWithIds.put(R.id.header_title, 4);


    }

    public StatusBarHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public StatusBarHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (com.welledor.huanhuan.view.StatusBarHeightView) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3], (com.noober.background.view.BLTextView) bindings[4]);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        // Runs after setRootTag. It sets the single dirty bit and schedules executeBindings.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
