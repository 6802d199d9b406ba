/*
 * Binds a layout of an AppBarLayout, a BannerViewPager, a TabLayout, a ViewPager2, three
 * BLRelativeLayouts, several text views, two images and a LottieAnimationView.
 * ViewDataBinding.mapBindings fills an 18-slot array from the id table, and the long constructor
 * casts the slots for BannerHeaderBaseBinding and keeps only the root LinearLayout itself. With no
 * variables and no observed fields, dirtyFlags is the whole state: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLRelativeLayout;
import com.welledor.huanhuan.R;
import com.zhpan.bannerview.BannerViewPager;

public class BannerTabBinding extends BannerHeaderBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLinear;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; no id is given slot
        // 0, which the constructor reads as the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 1);
        VIEWS_WITH_IDS.put(R.id.app_bar, 2);
        VIEWS_WITH_IDS.put(R.id.ll_entries, 3);
        VIEWS_WITH_IDS.put(R.id.banner_view, 4);
        VIEWS_WITH_IDS.put(R.id.rl_entry_left, 5);
        VIEWS_WITH_IDS.put(R.id.tv_entry_left_title, 6);
        VIEWS_WITH_IDS.put(R.id.lottie_entry, 7);
        VIEWS_WITH_IDS.put(R.id.tv_entry_left_desc, 8);
        VIEWS_WITH_IDS.put(R.id.rl_entry_middle, 9);
        VIEWS_WITH_IDS.put(R.id.tv_entry_middle_title, 10);
        VIEWS_WITH_IDS.put(R.id.tv_entry_middle_desc, 11);
        VIEWS_WITH_IDS.put(R.id.iv_entry_arrow, 12);
        VIEWS_WITH_IDS.put(R.id.rl_entry_right, 13);
        VIEWS_WITH_IDS.put(R.id.tv_entry_right_title, 14);
        VIEWS_WITH_IDS.put(R.id.tv_entry_right_desc, 15);
        // same id as index 12; the later index replaces the earlier one
        VIEWS_WITH_IDS.put(R.id.iv_entry_arrow, 16);
        VIEWS_WITH_IDS.put(R.id.view_pager, 17);
    }

    public BannerTabBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 is the highest slot used (17, for view_pager) plus one, so every listed id has room
        // in the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEWS_WITH_IDS));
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

    public BannerTabBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the
        // AppBarLayout comes from slot 2 (app_bar) and the TabLayout from slot 1 (tab_layout). The
        // 0 tells ViewDataBinding that there are no observed fields.
        super(bindingComponent, view, 0
            , (AppBarLayout) bindings[2]
            , (BannerViewPager) bindings[4]
            , (LottieAnimationView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (BLRelativeLayout) bindings[13]
            , (BLRelativeLayout) bindings[9]
            , (BLRelativeLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[17]
        );
        // -1 marks every bit dirty while the fields are being set; invalidateAll below narrows it
        // to 0x1.
        this.dirtyFlags = -1;
        this.rootLinear = (LinearLayout) bindings[0];
        // Clears the tag that the root carried so mapBindings could find it; the view no longer
        // needs it.
        this.rootLinear.setTag(null);
        setRootTag(view);
        // Runs last because it needs every field set, and it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
