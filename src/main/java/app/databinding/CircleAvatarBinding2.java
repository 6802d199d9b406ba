/*
 * Binds an avatar row layout whose root is a LinearLayout. mapBindings fills an eight-slot array.
 * The long constructor casts slots 1–7 into the CircleAvatarBinding fields, keeps the root itself
 * in mboundView0, then tags the root and schedules the first bind. With no variables or observed
 * fields, each bind only resets mDirtyFlags, and hasPendingBindings just reports whether that flag
 * is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.welledor.huanhuan.R;

public class CircleAvatarBinding2 extends CircleAvatarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root view, from slot 0 of the mapped array. It has no entry in sViewsWithIds, so it is
     * reached only through this field or the binding's root.
     */
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1–7, and mapBindings is called with a size of 8 so that slot 0 is left
        // for the root.
        sViewsWithIds.put(R.id.name_box, 1);

        sViewsWithIds.put(R.id.avatar_view, 2);

        sViewsWithIds.put(R.id.mark_icon, 3);

        sViewsWithIds.put(R.id.level_icon, 4);

        sViewsWithIds.put(R.id.name_text, 5);

        sViewsWithIds.put(R.id.content_text, 6);

        sViewsWithIds.put(R.id.divider, 7);


    }

    public CircleAvatarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public CircleAvatarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example,
        // avatar_view in slot 2 is the first view argument, name_box in slot 1 is the fourth, and
        // divider in slot 7 is the last.
        super(bindingComponent, view, 0, (CircleImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3], (com.noober.background.view.BLLinearLayout) bindings[1],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.view.View) bindings[7]);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        // Runs after the root is tagged. It sets bit 0 and requests a rebind, so the views are not
        // touched until the scheduled executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
