/*
 * Binds a share sheet layout that includes two other layouts. mapBindings fills an eighteen-slot
 * array: slot 0 is the RelativeLayout root, slots 1 and 2 hold the bindings of the included
 * share_ai_img and share_group_img, and slots 3–17 hold the views with ids. The constructor
 * registers the two included bindings as children. executeBindings, hasPendingBindings and
 * invalidateAll each forward to both children, so the sheet and its includes are bound, checked
 * and invalidated together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.welledor.huanhuan.R;

public class ShareSheetBinding extends ShareSheetBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // 18 is the slot count, the same size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Layouts included directly under slot 0 (the root) are paired by position with slots 1
        // and 2 and their layout resources. mapBindings puts their bindings, not raw views, into
        // those slots.
        sIncludes.setIncludes(
                0, new String[]{"share_ai_img", "share_group_img"}, new int[]{1, 2}, new int[]{com.welledor.huanhuan.R.layout.share_ai_img, com.welledor.huanhuan.R.layout.share_group_img});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3–17, after the two slots reserved for included bindings.
        sViewsWithIds.put(R.id.caption_text, 3);

        sViewsWithIds.put(R.id.left_icon, 4);

        sViewsWithIds.put(R.id.content_box, 5);

        sViewsWithIds.put(R.id.iv_avatar, 6);

        sViewsWithIds.put(R.id.title_text, 7);

        sViewsWithIds.put(R.id.share_icon_one, 8);

        sViewsWithIds.put(R.id.share_icon_six, 9);

        sViewsWithIds.put(R.id.share_icon_three, 10);

        sViewsWithIds.put(R.id.share_icon_four, 11);

        sViewsWithIds.put(R.id.share_icon_five, 12);

        sViewsWithIds.put(R.id.share_icon_two, 13);

        sViewsWithIds.put(R.id.fl_invite_fragment, 14);

        sViewsWithIds.put(R.id.action_bar, 15);

        sViewsWithIds.put(R.id.footer_box, 16);

        sViewsWithIds.put(R.id.subtitle_text, 17);


    }

    public ShareSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    public ShareSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is passed as localFieldCount, and invalidateAll later sets 4L, the first bit above
        // bits 0 and 1. The casts pair slots with fields as follows: share_icon_two in slot 13
        // becomes iconTwo, subtitle_text in slot 17 becomes tvFuliCenter, and caption_text in slot
        // 3 becomes footerText.
        super(bindingComponent, view, 2, (android.widget.FrameLayout) bindings[14], (CircleImageView) bindings[6],
                (android.widget.ImageView) bindings[4], (com.noober.background.view.BLLinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[16],
                (PhotoGridBinding) bindings[1], (RoundFrameBindingBase) bindings[2], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[17], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[3]);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Registers the child with this binding, so a rebind request from the child is routed
        // through this parent.
        setContainedBinding(shareAiImg);

        setContainedBinding(shareGroupImg);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Children are executed after this binding's own flags are cleared, so each child's
        // pending work runs within the same pass.
        ViewDataBinding.executeBindingsOn(shareAiImg);
        ViewDataBinding.executeBindingsOn(shareGroupImg);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The sheet counts as pending if either included binding still has work, even when its own
        // flags are clean.
        if (shareAiImg.hasPendingBindings()) {
            return true;
        }

        if (shareGroupImg.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, above the two local field bits, and marks a full rebind.
            mDirtyFlags = 4L;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass refreshes the
        // included layouts too.
        shareAiImg.invalidateAll();
        shareGroupImg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for the sheet, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
