/*
 * Binds a user card layout of images, a RoundImageView, text views, two BLTextViews, a
 * BLLinearLayout and a plain View. mapBindings fills a 13-slot array from the id table, and the
 * long constructor hands every slot, the root LinearLayout included, to UserCardBaseBinding2. No
 * variables or observed fields exist, so dirtyFlags, set by invalidateAll and cleared by
 * executeBindings, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class RoundAvatarBinding2 extends UserCardBaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 12 are assigned by view id; the root takes slot 0.
        VIEWS_WITH_IDS.put(R.id.iv_back, 1);
        VIEWS_WITH_IDS.put(R.id.fl_avatar, 2);
        VIEWS_WITH_IDS.put(R.id.iv_avatar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_name, 4);
        VIEWS_WITH_IDS.put(R.id.iv_more, 5);
        VIEWS_WITH_IDS.put(R.id.tv_action, 6);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 7);
        VIEWS_WITH_IDS.put(R.id.ll_tags, 8);
        VIEWS_WITH_IDS.put(R.id.iv_gender, 9);
        VIEWS_WITH_IDS.put(R.id.tv_label, 10);
        VIEWS_WITH_IDS.put(R.id.iv_badge, 11);
        VIEWS_WITH_IDS.put(R.id.view_divider, 12);
    }

    public RoundAvatarBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public RoundAvatarBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Order follows the base parameters, not the slots: the RoundImageView comes from slot 3
        // (iv_avatar) and the view_divider view from slot 12, cast only to View. The LinearLayout
        // root in slot 0 is passed on rather than kept here.
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[11]
            , (RoundImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (BLLinearLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (BLTextView) bindings[10]
            , (BLTextView) bindings[6]
            , (View) bindings[12]
        );
        this.dirtyFlags = -1;
        // Clears the tag on the base class's actionLayout view after mapping.
        this.actionLayout.setTag(null);
        setRootTag(view);
        // Runs after every field is set and schedules the first pass.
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
