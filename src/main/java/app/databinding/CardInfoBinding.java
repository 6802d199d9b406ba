/*
 * Binds a layout whose root LinearLayout holds four id-mapped views and hands those views to the
 * base class. It declares no variables and observes nothing, so its dirty flag only tracks whether
 * a pass is still owed after construction or invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class CardInfoBinding
		extends FourViewBaseBinding
{
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
	 * the ids use slots 1 to 4.
	 */
	public static final SparseIntArray viewIdMap;
	public final LinearLayout container;
	public long dirtyFlags = -1L;

	static
	{
		SparseIntArray idMap = new SparseIntArray();
		viewIdMap = idMap;
		idMap.put(R.id.Ha, 1);
		viewIdMap.put(R.id.e1, 2);
		viewIdMap.put(R.id.jb, 3);
		viewIdMap.put(R.id.Na, 4);
	}

	public CardInfoBinding(DataBindingComponent component, View view)
	{
		// Five slots: the root plus the four ids in viewIdMap.
		this(component, view, mapBindings(component, view, 5, includes, viewIdMap));
	}

	public CardInfoBinding(DataBindingComponent component, View view, Object[] bindings)
	{
		// Slots are reordered for the base constructor: slot 2 as the ImageView, slots 1 and 3 as
		// TextViews, and slot 4 as the BLTextView.
		super(component, view, 0, (ImageView)bindings[2], (TextView)bindings[1], (BLTextView)bindings[4], (TextView)bindings[3]);
		this.container = (LinearLayout)bindings[0];
		this.container.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			this.dirtyFlags = 0L;
		}
	}

	/**
	 * Any nonzero dirty bit counts as pending. Only executeBindings() sets it back to 0.
	 */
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
		synchronized (this)
		{
			this.dirtyFlags = 1L;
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
