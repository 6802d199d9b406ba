/*
 * Binds a layout with a ShapeBlurView, two images, a DrawableTextView, a ViewPager2 and an
 * included item_title_layout whose binding sits in slot 2. The constructor hands these to
 * GalleryBaseBinding, keeps the two root layouts and registers the included binding as contained.
 * Bit 0x2 of dirtyFlags drives a pass of fixed title values: invalidateAll sets it and also
 * invalidates the title binding, and executeBindings applies the values when the bit is set and
 * always runs the title binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;

import net.center.blurview.ShapeBlurView;

import androidx.appcompat.content.res.AppCompatResources;

public class ShapeBlurBinding extends GalleryBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final RelativeLayout rootRelative;
    @NonNull
    public final LinearLayout rootLinear;
    public long dirtyFlags;

    static {
        // Sized to the 8 slots; the view in slot 1 holds one include of item_title_layout, whose
        // binding goes into slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"item_title_layout"},
            new int[]{2},
            new int[]{R.layout.item_title_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_background, 3);
        VIEWS_WITH_IDS.put(R.id.blur_view, 4);
        VIEWS_WITH_IDS.put(R.id.view_pager, 5);
        VIEWS_WITH_IDS.put(R.id.iv_close, 6);
        VIEWS_WITH_IDS.put(R.id.tv_indicator, 7);
    }

    public ShapeBlurBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so an invalidateAll that lands during
            // the work below survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: construction ends in invalidateAll, leaving 0x2, so the first pass sets these
        // values; a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x2) != 0) {
            this.titleLayout.setBadgeCount(0);
            this.titleLayout.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_title));
            this.titleLayout.setMaxLines(-1);
        }
        // Sits outside the if, so the included binding flushes its own changes even when this
        // binding has none.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public ShapeBlurBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 1
            , (ShapeBlurView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ItemInfoBinding2) bindings[2]
            , (DrawableTextView) bindings[7]
            , (ViewPager2) bindings[5]
        );
        this.dirtyFlags = -1;
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(view);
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
