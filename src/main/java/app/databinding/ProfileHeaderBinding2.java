/*
 * Binds a profile header layout to the RippleAvatarBinding fields. mapBindings fills a
 * fifteen-slot array with the BLRelativeLayout root in slot 0 and fourteen views with ids in slots
 * 1–14. The long constructor casts every slot, including the root, into the superclass, clears a
 * layout tag, attaches the binding to the root and schedules a first bind. With no variables or
 * observed fields, executeBindings only resets the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.RippleViewRound;
import com.welledor.huanhuan.view.round.RoundImageView;

public class ProfileHeaderBinding2 extends RippleAvatarBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set at -1L. executeBindings resets it to 0L and invalidateAll to 1L.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen ids occupy slots 1–14, so mapBindings is called with a size of 15.
        sViewsWithIds.put(R.id.ripple_avatar, 1);

        sViewsWithIds.put(R.id.avatar_container, 2);

        sViewsWithIds.put(R.id.avatar_image, 3);

        sViewsWithIds.put(R.id.badge_frame, 4);

        sViewsWithIds.put(R.id.tag_label, 5);

        sViewsWithIds.put(R.id.name_text, 6);

        sViewsWithIds.put(R.id.first_icon, 7);

        sViewsWithIds.put(R.id.badge_label, 8);

        sViewsWithIds.put(R.id.second_icon, 9);

        sViewsWithIds.put(R.id.info_row, 10);

        sViewsWithIds.put(R.id.extra_row, 11);

        sViewsWithIds.put(R.id.desc_text, 12);

        sViewsWithIds.put(R.id.count_label, 13);

        sViewsWithIds.put(R.id.status_text, 14);


    }

    public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fifteen arguments in superclass order. avatar_container in slot 2 is the first,
        // ripple_avatar in slot 1 is the second, the root from slot 0 is the ninth, name_text in
        // slot 6 is the fourteenth, and extra_row in slot 11 is the last.
        super(bindingComponent, view, 0, (android.widget.RelativeLayout) bindings[2], (RippleViewRound) bindings[1], (RoundImageView) bindings[3], (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[9], (com.noober.background.view.BLTextView) bindings[8], (android.widget.LinearLayout) bindings[10], (android.widget.FrameLayout) bindings[4],
                (com.noober.background.view.BLRelativeLayout) bindings[0], (com.noober.background.view.BLTextView) bindings[5], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[11]);

        // Removes the layout tag from this view before setRootTag links the binding to the root.
        blRelativeLayout.setTag(null);

        setRootTag(view);
        // Schedules the first bind; until it runs, hasPendingBindings returns true.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
