/*
 * Binds a seven-view avatar card: mapBindings fills a 7-slot array from the id table, and the long
 * constructor casts every slot, the root RelativeLayout included, for AvatarCardBaseBinding2.
 * There are no variables or observed fields, so a dirtyFlags bit set by invalidateAll and cleared
 * by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class CircleAvatarBinding3 extends AvatarCardBaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_avatar, 1);
        VIEWS_WITH_IDS.put(R.id.iv_avatar, 2);
        VIEWS_WITH_IDS.put(R.id.fl_avatar_border, 3);
        VIEWS_WITH_IDS.put(R.id.tv_tag, 4);
        VIEWS_WITH_IDS.put(R.id.fl_content, 5);
        VIEWS_WITH_IDS.put(R.id.tv_nickname, 6);
    }

    public CircleAvatarBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the highest slot (6, for tv_nickname) plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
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

    public CircleAvatarBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 0, the root RelativeLayout, also goes to the base class, so this class keeps no
        // root field of its own; the 0 means there are no observed fields.
        super(bindingComponent, view, 0
            , (BLFrameLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (BLFrameLayout) bindings[3]
            , (CircleImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (BLTextView) bindings[4]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 0x1.
        this.dirtyFlags = -1;
        // Clears the tag on the base class's infoLayout view now that mapping is done.
        this.infoLayout.setTag(null);
        setRootTag(view);
        // Comes last, so all fields exist before the first pass is scheduled.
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
