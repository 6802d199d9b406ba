/*
 * Binds a header layout in which eight stored variables drive the root's background color, two
 * image views, a status-bar view's visibility, and the text and text color of two text views.
 * Setters also notify property changes and request a rebind. executeBindings() then snapshots and
 * clears the flags under the lock and copies every variable into locals before touching any view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;

/**
 * Each setter stores one variable and sets its own dirty bit. executeBindings() updates only the views whose
 * inputs changed. Setter and field names do not line up: setLabel fills subtitle, setSubtitle
 * fills label, setShowArrow fills checked.
 */
public class StatusHeaderBinding
		extends ItemInfoBinding2
{
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewIdMap;
	public final StatusBarHeightView statusBarView;
	public long dirtyFlags = -1L;

	static
	{
		SparseIntArray idMap = new SparseIntArray();
		viewIdMap = idMap;
		// Only the RelativeLayout in slot 6 is found by id; the six views that executeBindings()
		// writes have their tags cleared in the constructor instead.
		idMap.put(R.id.N5, 6);
	}

	public StatusHeaderBinding(DataBindingComponent component, View view)
	{
		this(component, view, mapBindings(component, view, 7, includes, viewIdMap));
	}

	public StatusHeaderBinding(DataBindingComponent component, View view, Object[] bindings)
	{
		super(component, view, 0, (ImageView)bindings[2], (ImageView)bindings[4], (TextView)bindings[5], (LinearLayout)bindings[0], (RelativeLayout)bindings[6], (TextView)bindings[3]);
		this.icon.setTag(null);
		this.arrowIcon.setTag(null);
		this.statusBarView = (StatusBarHeightView)bindings[1];
		this.statusBarView.setTag(null);
		this.titleView.setTag(null);
		this.container.setTag(null);
		this.valueView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setBackgroundImage(Drawable drawable)
	{
		this.backgroundImage = drawable;
		synchronized (this)
		{
			// Bit 8 routes to arrowIcon's drawable in executeBindings().
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	public void setBadgeCount(Integer value)
	{
		this.badgeCount = value;
		synchronized (this)
		{
			// Bit 4: the value becomes the ARGB color of the root container's background.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setChecked(boolean value)
	{
		// No dirty bit is set and executeBindings() never reads showArrow, so this call changes no view.
		this.showArrow = value;
	}

	@Override
	public void setIcon(Drawable drawable)
	{
		this.badgeIcon = drawable;
		synchronized (this)
		{
			// Bit 256: the drawable is applied to icon, and a null drawable is replaced by the
			// R.drawable.o0 resource.
			this.dirtyFlags |= 256L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public void setLabel(String text)
	{
		this.subtitle = text;
		synchronized (this)
		{
			// Bit 1: sets titleView's text.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setMaxLines(Integer value)
	{
		this.maxLines = value;
		synchronized (this)
		{
			// Bit 128: the value is used as valueView's text color.
			this.dirtyFlags |= 128L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public void setShowArrow(boolean value)
	{
		this.checked = value;
		synchronized (this)
		{
			// Bit 16: true hides icon (GONE) and false shows it.
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setShowBadge(boolean value)
	{
		this.showBadge = value;
		synchronized (this)
		{
			// Bit 2: true hides statusBarView (GONE) and false shows it.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(String text)
	{
		this.label = text;
		synchronized (this)
		{
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirty;
		synchronized (this)
		{
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Each field is read once here, so the later steps work from these locals even if a setter
		// changes a field mid-pass.
		String subtitleText = this.subtitle;
		boolean badgeShown = this.showBadge;
		Integer badgeCountValue = this.badgeCount;
		Drawable backgroundDrawable = this.backgroundImage;
		boolean checkedValue = this.checked;
		String labelText = this.label;
		Integer maxLinesValue = this.maxLines;
		Drawable iconDrawable = this.badgeIcon;
		// Every mask includes 0x200, the full-refresh bit from invalidateAll(), plus the bit of the variable
		// being read.
		long showBadgeDirty = dirty & 0x202L;
		// 8 and 0 are View.GONE and View.VISIBLE; noColor is the value textColor takes when it is
		// not recomputed.
		int gone = 8;
		int noColor = 0;
		int statusBarVisibility;
		if (showBadgeDirty != 0L)
		{
			if (showBadgeDirty != 0L)
			{
				dirty |= badgeShown ? 2048L : 1024L;
			}
			if (badgeShown)
			{
				// Example: setShowBadge(true) sets bit 2, so this branch yields 8 and
				// statusBarView is hidden.
				statusBarVisibility = 8;
			}
			else
			{
				statusBarVisibility = 0;
			}
		}
		else
		{
			statusBarVisibility = 0;
		}
		long badgeCountDirty = dirty & 0x204L;
		int iconMissing = 1;
		int badgeCountMissing;
		if (badgeCountDirty != 0L)
		{
			if (badgeCountValue == null)
			{
				badgeCountMissing = 1;
			}
			else
			{
				badgeCountMissing = 0;
			}
			if (badgeCountDirty != 0L)
			{
				dirty |= badgeCountMissing != 0 ? 32768L : 16384L;
			}
		}
		else
		{
			badgeCountMissing = 0;
		}
		long checkedDirty = dirty & 0x210L;
		int iconVisibility;
		if (checkedDirty != 0L)
		{
			if (checkedDirty != 0L)
			{
				dirty |= checkedValue ? 8192L : 4096L;
			}
			// Example: setShowArrow(true) stores checked = true, which gives GONE for icon.
			iconVisibility = !checkedValue ? 0 : gone;
		}
		else
		{
			iconVisibility = 0;
		}
		long maxLinesDirty = dirty & 0x280L;
		int maxLinesMissing;
		if (maxLinesDirty != 0L)
		{
			if (maxLinesValue == null)
			{
				maxLinesMissing = 1;
			}
			else
			{
				maxLinesMissing = 0;
			}
			if (maxLinesDirty != 0L)
			{
				dirty |= maxLinesMissing != 0 ? 524288L : 262144L;
			}
		}
		else
		{
			maxLinesMissing = 0;
		}
		long iconDirty = dirty & 0x300L;
		if (iconDirty != 0L)
		{
			if (iconDrawable != null)
			{
				iconMissing = 0;
			}
			if (iconDirty != 0L)
			{
				dirty |= iconMissing != 0 ? 131072L : 65536L;
			}
		}
		else
		{
			iconMissing = 0;
		}
		long badgeCountChanged = dirty & 0x204L;
		// A missing value falls back to white
		int backgroundColor = badgeCountChanged != 0L ? badgeCountMissing != 0 ? -1 : badgeCountValue.intValue() : 0;
		long iconChanged = dirty & 0x300L;
		if (iconChanged != 0L)
		{
			if (iconMissing != 0)
			{
				// Example: setIcon(null) sets bit 256, iconMissing stays 1, and the placeholder
				// resource is loaded from icon's context.
				iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.o0);
			}
		}
		else
		{
			// Never applied, because the setImageDrawable call below checks the same mask.
			iconDrawable = null;
		}
		long textColorDirty = dirty & 0x280L;
		// A missing value falls back to black
		int textColor = textColorDirty != 0L ? maxLinesMissing != 0 ? -16777216 : maxLinesValue.intValue() : noColor;
		// Views are written only after all values are derived, and each write is guarded by the
		// mask that produced its value.
		if (iconChanged != 0L)
		{
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
		}
		if ((dirty & 0x210L) != 0L)
		{
			this.icon.setVisibility(iconVisibility);
		}
		if ((0x208L & dirty) != 0L)
		{
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, backgroundDrawable);
		}
		if ((0x202L & dirty) != 0L)
		{
			this.statusBarView.setVisibility(statusBarVisibility);
		}
		if ((0x201L & dirty) != 0L)
		{
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitleText);
		}
		if (badgeCountChanged != 0L)
		{
			// convertColorToDrawable wraps the int in a ColorDrawable.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
		}
		if ((dirty & 0x220L) != 0L)
		{
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, labelText);
		}
		if (textColorDirty != 0L)
		{
			this.valueView.setTextColor(textColor);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.dirtyFlags == 0L)
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void invalidateAll()
	{
		// Assigning rather than ORing drops any individually set bits, but nothing is lost because
		// every mask in executeBindings() contains 0x200.
		synchronized (this)
		{
			// Bit 0x200 forces every binding to refresh
			this.dirtyFlags = 512L;
		}
		requestRebind();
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
