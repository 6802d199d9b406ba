/*
 * Connects four data values and a margin to five views found purely by tag, since sViewsWithIds is
 * null. Each setter stores its value, raises a bit under the object lock, notifies listeners and
 * requests a rebind; executeBindings() then takes and clears the bits in one locked step, works
 * out margins with fallbacks for null values, and applies only the dirty ones. The invalidateAll()
 * call in the constructor makes the first pass refresh every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.ui.ViewHelper;

/**
 * Binds title, subtitle, icon and two margins onto five views. Setters raise bits in mDirtyFlags,
 * and executeBindings() touches only the views whose bits are set.
 */
public class ItemTextBindingImpl extends ProfileHeaderBinding4 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings places views only by their binding tags, giving the five slots of the
   * root and its four tagged children.
   */
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final com.noober.background.view.BLLinearLayout rootLayout;
  @NonNull
  public final android.widget.ImageView icon3;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;

  // dirty bits: 0x1 count, 0x2 icon, 0x4 subtitle, 0x8 title, 0x10 iconMargin, 0x20 full rebind
  public long mDirtyFlags = -1L;

  public ItemTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root, icon3, container, titleText and subtitleText, in that index order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes no views here; all five are held in fields of this class.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
    // Each captured view's tag is cleared right after capture, and setRootTag then stores this
    // binding on the root.
    this.rootLayout.setTag(null);
    this.icon3 = (android.widget.ImageView) bindings[1];
    this.icon3.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[2];
    this.container.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[4];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 32 is 0x20, the full-rebind bit. Every mask tested in executeBindings() includes it, so the next pass
        // refreshes every view.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    // The value is written first, then bit 0x4 is raised; only subtitleText is refreshed for it,
    // because 0x24 is the only mask in executeBindings() that contains 0x4.
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(2);
    // requestRebind coalesces, so several setters called in a row only accumulate bits and one
    // scheduled pass applies them together.
    super.requestRebind();
  }
  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.icon = Icon;
    // The field is written before the bit is raised under the lock, so a pass in executeBindings() that sees the
    // bit also reads the new value.
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    // With only 0x8 raised, the next pass fails every mask but 0x28: 0x8 masked with 0x21, 0x30,
    // 0x22 or 0x24 gives zero, so titleText is the one view set.
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setTextColor(@Nullable Integer TextColor) {
    // The value goes into count, whose bit 0x1 is tested only by the 0x21 mask, so it ends up as
    // the container's left margin, with 16 used when it is null.
    this.count = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing happen in one locked step; a setter that runs during the pass raises its
    // bit again and requests another pass, so no change is lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Fields are copied to locals, so every view in this pass is set from the same values even if
    // a setter writes a field meanwhile.
    Integer count = this.count;
    Drawable icon = this.icon;
    String subtitle = this.subtitle;
    String title = this.title;
    Integer iconMargin = this.iconMargin;
    // After invalidateAll() the flags are 0x20, so this test passes; after only setTitle() it is
    // zero and count is never read.
    long countChanged = dirtyFlags & 0x21L;
    boolean iconMarginIsNull = true;
    int containerMargin = 0;
    boolean countIsNull;
    if (countChanged != 0L) {
      countIsNull = count == null;
      if (countChanged != 0L) {
        dirtyFlags |= countIsNull ? 2048L : 1024L;
      }
    } else {
      countIsNull = false;
    }
    long iconMarginChanged = dirtyFlags & 0x30L;
    if (iconMarginChanged != 0L) {
      if (iconMargin != null) {
        iconMarginIsNull = false;
      }
      if (iconMarginChanged != 0L) {
        dirtyFlags |= iconMarginIsNull ? 640L : 320L;
      }
    } else {
      iconMarginIsNull = false;
    }
    long iconMarginDirty = dirtyFlags & 0x30L;
    int iconLeftMargin;
    int iconTopMargin;
    if (iconMarginDirty != 0L) {
      // Worked example on a full rebind: a null iconMargin gives a top margin of 12 and a left
      // margin of 9, while an iconMargin of 5 gives 5 for both.
      iconTopMargin = iconMarginIsNull ? 12 : iconMargin.intValue();
      iconLeftMargin = iconMarginIsNull ? 9 : iconMargin.intValue();
    } else {
      iconLeftMargin = 0;
      iconTopMargin = 0;
    }
    long countDirty = 0x21L & dirtyFlags;
    if (countDirty != 0L) {
      // A null count falls back to 16; otherwise its int value is used as is, so 24 stays 24.
      containerMargin = countIsNull ? 16 : count.intValue();
    }
    // Margins reach icon3 only when their bits are set; otherwise the zeros assigned above are
    // never applied.
    if (iconMarginDirty != 0L) {
      ViewHelper.setLeftMargin(this.icon3, iconLeftMargin);
      ViewHelper.setTopMargin(this.icon3, iconTopMargin);
    }
    if ((0x22L & dirtyFlags) != 0L) {
      // The drawable is handed on even when null, and a null drawable clears the image.
      ImageViewBindingAdapter.setImageDrawable(this.icon3, icon);
    }
    if (countDirty != 0L) {
      ViewHelper.setLeftMargin(this.container, containerMargin);
    }
    if ((0x28L & dirtyFlags) != 0L) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so a full
      // rebind with the same title does not reset the TextView.
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, because values come in only through the typed setters above.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
