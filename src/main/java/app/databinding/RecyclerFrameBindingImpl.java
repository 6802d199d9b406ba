/*
 * Fills RecyclerFrameBinding from an inflated tree whose root is a BLLinearLayout. mapBindings
 * places the root in slot 0 and two id-matched views in slots 1 and 2. The long constructor hands
 * the two views to the base class, keeps the root in its own field and schedules a rebind.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RecyclerFrameBindingImpl extends RecyclerFrameBinding  {


	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// R.id.b6 goes to slot 1, which becomes recyclerView, and R.id.U goes to slot 2, which
		// becomes frameLayout.
		sViewsWithIds.put(R.id.b6, 1);
		sViewsWithIds.put(R.id.U, 2);
	}

	// views
	@NonNull
	public final com.noober.background.view.BLLinearLayout blLinearLayout;

	public RecyclerFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public RecyclerFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts are in field order, so slot 2 comes before slot 1 here.
		super(bindingComponent, root, 0
				, (android.widget.FrameLayout) bindings[2]
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
		);
		// The base class has no root field, so the root container from slot 0 is kept here and its
		// mapping tag is cleared.
		this.blLinearLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
		this.blLinearLayout.setTag(null);
		setRootTag(root);
		// Called last so the fields are set before a rebind is scheduled; it sets the flag to
		// 0x1L, which executeBindings clears.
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
