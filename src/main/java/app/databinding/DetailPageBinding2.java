/*
 * Binds a 49-slot layout to TabPagerBinding5's fields and drives one nested ItemInfoBinding2,
 * titleBar. mapBindings puts the root in slot 0 and two tagged views in slots 1 and 2. Slot 3 gets
 * the binding of the layout included inside slot 2, and slots 4 to 48 get the views in sViewIds.
 * invalidateAll sets bit 2L and cascades to titleBar. executeBindings then applies the fixed tint,
 * badge and icon once per invalidation and always flushes titleBar, and hasPendingBindings reports
 * pending work in either.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ViewHelper;

public class DetailPageBinding2 extends TabPagerBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        // Entry 2 says the view in slot 2 (tabRow) holds one include of R.layout.L1, whose binding
        // goes into slot 3 (titleBar). The size 49 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(2, new String[]{"item_title_layout"}, new int[]{3}, new int[]{R.layout.L1});

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.Y0, 4);
        sViewIds.put(R.id.y8, 5);
        sViewIds.put(R.id.a, 6);
        sViewIds.put(R.id.G4, 7);
        sViewIds.put(R.id.N0, 8);
        sViewIds.put(R.id.D2, 9);
        sViewIds.put(R.id.A2, 10);
        sViewIds.put(R.id.Z3, 11);
        sViewIds.put(R.id.m9, 12);
        sViewIds.put(R.id.O3, 13);
        sViewIds.put(R.id.B1, 14);
        sViewIds.put(R.id.E8, 15);
        sViewIds.put(R.id.n6, 16);
        sViewIds.put(R.id.p6, 17);
        sViewIds.put(R.id.q6, 18);
        sViewIds.put(R.id.r6, 19);
        sViewIds.put(R.id.s6, 20);
        sViewIds.put(R.id.Sa, 21);
        sViewIds.put(R.id.Oa, 22);
        sViewIds.put(R.id.D5, 23);
        sViewIds.put(R.id.Q4, 24);
        sViewIds.put(R.id.db, 25);
        sViewIds.put(R.id.aa, 26);
        sViewIds.put(R.id.cb, 27);
        sViewIds.put(R.id.z2, 28);
        sViewIds.put(R.id.l6, 29);
        sViewIds.put(R.id.zb, 30);
        sViewIds.put(R.id.tb, 31);
        sViewIds.put(R.id.h4, 32);
        sViewIds.put(R.id.k, 33);
        sViewIds.put(R.id.K7, 34);
        sViewIds.put(R.id.m1, 35);
        sViewIds.put(R.id.i, 36);
        sViewIds.put(R.id.U3, 37);
        sViewIds.put(R.id.j2, 38);
        sViewIds.put(R.id.y1, 39);
        sViewIds.put(R.id.k2, 40);
        sViewIds.put(R.id.I, 41);
        sViewIds.put(R.id.S2, 42);
        sViewIds.put(R.id.I2, 43);
        sViewIds.put(R.id.u6, 44);
        sViewIds.put(R.id.v2, 45);
        sViewIds.put(R.id.y6, 46);
        sViewIds.put(R.id.o1, 47);
        sViewIds.put(R.id.vb, 48);
    }

    /**
     * Starts at -1L, so every bit, 2L included, is already set and the first executeBindings
     * applies the fixed values.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the root, is kept here because TabPagerBinding5 has no field for it.
     */
    public final RelativeLayout rootLayout;

    public DetailPageBinding2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 49, sIncludes, sViewIds));
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one locked step means a change made while the rest of
        // the method runs sets fresh flags for the next pass instead of being lost.
        long flags = 0;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Worked example: after construction flags is 2L, and 2L & 2L = 2, so the block runs. A
        // second call with no invalidateAll in between sees 0 and skips it. In the code shown,
        // only invalidateAll and the initial value set this bit.
        if ((flags & 2L) != 0) {
            ViewHelper.setTintColor(avatarImage, "#80151515");

            titleBar.setBadgeCount(0);
            titleBar.setShowBadge(true);

            Drawable drawable = AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.n0);
            titleBar.setIcon(drawable);
        }
        // This sits outside the flag check, so titleBar's own pending changes are flushed on every
        // pass, even when this binding has nothing to apply.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // A pending change in titleBar alone counts as pending here, matching executeBindings,
        // which always flushes it.
        if (titleBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the only bit executeBindings tests.
            mDirtyFlags = 2L;
        }
        // Marking titleBar dirty too means a full refresh also reapplies the nested layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    public DetailPageBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Views go in by position to match TabPagerBinding5's parameter list. For example
        // avatarImage is slot 1, tabRow slot 2, titleBar slot 3 and viewPager slot 30. Many
        // neighbours share a type, so a misplaced index still compiles.
        super(_bindingComponent, _root, 1,
                (AppBarLayout) _bindings[6],
                (BLTextView) _bindings[36],
                (BLLinearLayout) _bindings[33],
                (BLFrameLayout) _bindings[41],
                (ImageView) _bindings[1],
                (CircleImageView) _bindings[8],
                (ImageView) _bindings[4],
                (ImageView) _bindings[35],
                (BLFrameLayout) _bindings[47],
                (BLImageView) _bindings[39],
                (ImageView) _bindings[14],
                (BLImageView) _bindings[38],
                (BLImageView) _bindings[40],
                (ImageView) _bindings[45],
                (ImageView) _bindings[28],
                (ImageView) _bindings[10],
                (ImageView) _bindings[9],
                (LinearLayout) _bindings[43],
                (LinearLayout) _bindings[42],
                (LinearLayout) _bindings[13],
                (LinearLayout) _bindings[37],
                (LinearLayout) _bindings[11],
                (LinearLayout) _bindings[32],
                (LinearLayout) _bindings[2],
                (BLLinearLayout) _bindings[7],
                (LinearLayout) _bindings[24],
                (BLRelativeLayout) _bindings[23],
                (ItemInfoBinding2) _bindings[3],
                (TabLayout) _bindings[29],
                (TextView) _bindings[16],
                (TextView) _bindings[17],
                (TextView) _bindings[18],
                (TextView) _bindings[19],
                (TextView) _bindings[20],
                (TextView) _bindings[44],
                (TextView) _bindings[46],
                (DrawableTextView) _bindings[34],
                (TextView) _bindings[5],
                (TextView) _bindings[15],
                (AppCompatTextView) _bindings[12],
                (AppCompatTextView) _bindings[26],
                (BLTextView) _bindings[22],
                (BLTextView) _bindings[21],
                (TextView) _bindings[27],
                (TextView) _bindings[25],
                (View) _bindings[31],
                (BLView) _bindings[48],
                (ViewPager2) _bindings[30]);
        // Slots 1 and 2 are not in sViewIds, so mapBindings found them by tag. This clears those
        // tags and the root's.
        this.avatarImage.setTag(null);
        this.tabRow.setTag(null);
        this.rootLayout = (RelativeLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // Links titleBar to this binding as its container, so rebind requests from titleBar go
        // through this binding.
        setContainedBinding(titleBar);
        setRootTag(_root);
        // Runs last, after every field is set, because it touches titleBar and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
