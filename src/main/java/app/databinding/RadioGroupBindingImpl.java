/*
 * Fills RadioGroupBinding from an inflated tree that includes one title layout, and keeps that
 * nested binding in step with itself. mapBindings builds a twelve-slot array holding the root, ten
 * id-matched views and the included layout's binding. The long constructor casts these into the
 * base fields and registers the nested binding. invalidateAll, hasPendingBindings and
 * executeBindings each also act on titleLayout, so dirtiness and rebinds pass from this binding to
 * the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class RadioGroupBindingImpl extends RadioGroupBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// The include table has the same twelve slots as the bindings array. Its entry under the
		// root, slot 0, records one layout named item_title_layout with resource R.layout.L1,
		// whose binding mapBindings stores in slot 1.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(0,
				new String[] {"item_title_layout"},
				new int[] {1},
				new int[] {R.layout.L1});
		sViewsWithIds = new android.util.SparseIntArray();
		// Ids fill slots 2 to 11; slot 1 is taken by the include and slot 0 by the root.
		sViewsWithIds.put(R.id.p3, 2);
		sViewsWithIds.put(R.id.v5, 3);
		sViewsWithIds.put(R.id.h5, 4);
		sViewsWithIds.put(R.id.f5, 5);
		sViewsWithIds.put(R.id.s5, 6);
		sViewsWithIds.put(R.id.Z3, 7);
		sViewsWithIds.put(R.id.z, 8);
		sViewsWithIds.put(R.id.H7, 9);
		sViewsWithIds.put(R.id.P9, 10);
		sViewsWithIds.put(R.id.k9, 11);
	}

	public RadioGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	public RadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 1 as the local field count, one more than the bindings without an include. Slot 1
		// is cast to ItemInfoBinding2 for titleLayout, and slot 0 is the root LinearLayout passed
		// as linearLayout3.
		super(bindingComponent, root, 1
				, (androidx.appcompat.widget.AppCompatEditText) bindings[8]
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.LinearLayout) bindings[7]
				, (com.noober.background.view.BLRadioButton) bindings[5]
				, (com.noober.background.view.BLRadioButton) bindings[4]
				, (com.noober.background.view.BLRadioButton) bindings[6]
				, (com.noober.background.view.BLRadioGroup) bindings[3]
				, (android.widget.LinearLayout) bindings[0]
				, (app.databinding.ItemInfoBinding2) bindings[1]
				, (android.widget.TextView) bindings[9]
				, (com.noober.background.view.BLTextView) bindings[11]
				, (com.noober.background.view.BLTextView) bindings[10]
		);
		this.linearLayout3.setTag(null);
		// Registers titleLayout as contained in this binding; the nested binding's own pending
		// work is driven through executeBindingsOn below.
		setContainedBinding(this.titleLayout);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Uses bit 1 rather than bit 0; the flag is only compared with zero and cleared, so
			// any nonzero value marks pending work.
			mDirtyFlags = 0x2L;
		}
		titleLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending here, so a rebind of this binding
		// reaches the title even when its own flags are clear.
		if (titleLayout.hasPendingBindings()) {
			return true;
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
		// Runs after the local flag is cleared, so the included title binding handles its own
		// pending changes within the same pass.
		executeBindingsOn(titleLayout);
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
