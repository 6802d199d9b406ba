/*
 * Fills ImageTitleBinding from an inflated tree and runs a binding pass that sets no view values.
 * mapBindings collects the root and three id-matched views into a four-slot array, the long
 * constructor casts them into the base fields, and invalidateAll marks the binding dirty and asks
 * for a rebind. executeBindings then only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ImageTitleBindingImpl extends ImageTitleBinding  {


	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot 0 is the root, and each registered id takes one of slots 1 to 3. For example,
		// R.id.W1 goes to slot 2, which becomes imageView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Z9, 1);
		sViewsWithIds.put(R.id.W1, 2);
		sViewsWithIds.put(R.id.Q9, 3);
	}

	public ImageTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public ImageTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow slot numbers, not field order: slot 3 becomes textView and slot 1 becomes
		// textView2.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[2]
				, (com.noober.background.view.BLLinearLayout) bindings[0]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[1]
		);
		this.blLinearLayout.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial flags with 0x1L and schedules a rebind, so
		// hasPendingBindings is true until executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}


	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
