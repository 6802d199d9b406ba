/*
 * Binds a settings row. Each setter stores a value, marks one dirty bit and schedules a rebind.
 * executeBindings later reads every value field, decides from the dirty bits which views to touch,
 * and writes only those. The bits are: count 0x1, subtitle 0x2, showDivider 0x4, compact 0x8,
 * icon2 0x10, textColor 0x20, title 0x40, selected 0x80, textSize 0x100, plus 0x200 for a full
 * rebind. subtitle is written into titleText and title into subtitleText. mDirtyFlags is shared by
 * the setters and executeBindings and is only accessed under synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewHelper;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLRelativeLayout;
import com.welledor.huanhuan.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingItemBindingImpl extends SettingItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar, at slot 6, is found by id. Slots 1 to 5 are tagged views, and slot 0 is
        // rootLayout.
        sViewsWithIds.put(R.id.c2, 6);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final View divider;


    public SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the tagged views at 0 to 5 plus the avatar at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes titleText and slot 2 becomes subtitleText. Slot 1 becomes the base
        // class's root field, which is distinct from rootLayout at slot 0.
        super(bindingComponent, root, 0, (CircleImageView) bindings[6], (BLRelativeLayout) bindings[1], (SwitchCompat) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Every bit starts set. The invalidateAll() call at the end narrows this to 512.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.root.setTag(null);
        this.toggle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            // Bit 0x2 selects only the 0x202 block, which writes subtitle into titleText.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
        synchronized (this) {
            // Bit 0x20 selects the 0x220 blocks. A null color falls back to a fixed value there.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            // Bit 0x4 changes only the divider's visibility.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCompact(boolean compact) {
        this.compact = compact;
        synchronized (this) {
            // Bit 0x8 changes only titleText's compound drawable padding.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 0x80 selects the 0x280 block, which updates the visibility of both toggle and
            // titleText.
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x1 drives the top margin of root. A null count gives a margin argument of 0.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. Setters that run while the
            // views are being written mark bits for the next pass, so those changes are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All nine values are copied into locals once, so every block below works from a single
        // read of each field.
        Integer count = this.count;
        String subtitle = this.subtitle;
        boolean showDivider = this.showDivider;
        boolean compact = this.compact;
        Drawable icon = this.icon2;
        Integer textColor = this.textColor;
        String title = this.title;
        boolean selected = this.selected;
        Integer textSize = this.textSize;

        // These zero and false defaults are overwritten under the same masks that guard the view
        // writes, so an unset default never reaches a view.
        int countCount = 0;
        int dividerShowDividerViewVISIBLEViewGONE = 0;
        int titleTextCompoundDrawablePadding = 0;
        int titleTextTextColor1930761493TextColor = 0;
        int toggleViewVISIBLEViewGONE2 = 0;
        int titleTextSelectedViewGONEViewVISIBLE = 0;
        int titleTextSize1Textsize1 = 0;
        boolean countCount2 = false;
        boolean titleTextTextColor1 = false;
        boolean titleTextSize1Textsize = false;
        // Every mask includes 0x200, so a full rebind from invalidateAll() touches every view. For example,
        // after only setTitle the flags are 0x40, and only the final 0x240 block runs.
        if ((dirtyFlags & 0x201L) != 0) {
            countCount2 = (count) == (null);
            if ((dirtyFlags & 0x201L) != 0) {
                if (countCount2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            if ((dirtyFlags & 0x204L) != 0) {
                if (showDivider) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // VISIBLE when showDivider is true, otherwise GONE, so a hidden divider also takes no
            // layout space.
            dividerShowDividerViewVISIBLEViewGONE = ((showDivider) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x208L) != 0) {
            if ((dirtyFlags & 0x208L) != 0) {
                if (compact) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Compact rows get padding 0 and other rows get 3. The value goes straight to
            // setCompoundDrawablePadding, which takes pixels.
            titleTextCompoundDrawablePadding = ((compact) ? 0 : (3));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            titleTextTextColor1 = (textColor) == (null);
            if ((dirtyFlags & 0x220L) != 0) {
                if (titleTextTextColor1) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            if ((dirtyFlags & 0x280L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x880000L;
                } else {
                    dirtyFlags |= 0x440000L;
                }
            }
            // The two values are opposites. When selected is true, toggle is shown and titleText
            // is hidden; when false, the reverse.
            toggleViewVISIBLEViewGONE2 = ((selected) ? (View.VISIBLE) : (View.GONE));
            titleTextSelectedViewGONEViewVISIBLE = ((selected) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            titleTextSize1Textsize = (textSize) == (null);
            if ((dirtyFlags & 0x300L) != 0) {
                if (titleTextSize1Textsize) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // A null count leaves countCount at 0. Otherwise the Integer is unboxed, so count 12
            // gives a margin argument of 12.
            if (!countCount2) {
                countCount = count;
            }
        }
        // Unset text color and text size fall back to fixed defaults
        if ((dirtyFlags & 0x220L) != 0) {
            // For example, setTextColor(null) applies the fixed value 1930761493, while any
            // non-null Integer is applied as is.
            titleTextTextColor1930761493TextColor = ((titleTextTextColor1) ? 1930761493 : textColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A null textSize gives 16. Otherwise the Integer is unboxed and passed on.
            titleTextSize1Textsize1 = ((titleTextSize1Textsize) ? (16) : textSize);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // View writes start only after every value is computed. Each write repeats its block's
            // mask, so only views whose inputs are dirty are changed.
            this.divider.setVisibility(dividerShowDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            ViewHelper.setTopMargin(this.root, countCount);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.toggle.setVisibility(toggleViewVISIBLEViewGONE2);
            this.titleText.setVisibility(titleTextSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.titleText.setCompoundDrawablePadding(titleTextCompoundDrawablePadding);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // subtitle goes into titleText. TextViewBindingAdapter.setText skips the write when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.titleText.setTextColor(titleTextTextColor1930761493TextColor);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ViewHelper.setTextSizeSp(this.titleText, titleTextSize1Textsize1);
        }
        // No setter here raises 0x10 or 0x100, so icon2 and textSize reach the views only on a
        // full rebind through 0x200.
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.subtitleText, icon);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 (0x200) is the full-rebind bit and appears in every mask in executeBindings(). The nine value
            // bits stay clear until a setter runs.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are applied only through the typed setters. Every variableId passed here is
        // rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind from here.
        return false;
    }
}
