/*
 * Binds a ScrollView-rooted layout with a WrapLayout, two TextViews and two BLTextViews.
 * mapBindings fills a 6-slot array from the id table, and the long constructor passes the five
 * child views to TagListBaseBinding and keeps the ScrollView root. With no variables or observed
 * fields, dirtyFlags is the only state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class WrapTextScrollBinding extends TagListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final ScrollView rootScroll;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.wrap_layout, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.tv_confirm, 4);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 5);
    }

    public WrapTextScrollBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the highest slot (5, for tv_cancel) plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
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
            // Non-zero between an invalidateAll and the next executeBindings.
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

    public WrapTextScrollBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Arguments follow the base parameters, so the WrapLayout from slot 1 is passed last,
        // after the four text views.
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            , (BLTextView) bindings[5]
            , (TextView) bindings[3]
            , (BLTextView) bindings[4]
            , (WrapLayout) bindings[1]
        );
        // -1 marks every bit dirty until invalidateAll at the end writes 0x1.
        this.dirtyFlags = -1;
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
