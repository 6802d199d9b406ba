/*
 * Fills EditRatingBinding from an inflated view tree and runs a binding pass that sets no view
 * values. The short constructor has mapBindings gather the views into an eight-slot array, the
 * long one casts each slot to its field, and invalidateAll then marks the binding dirty and asks
 * for a rebind. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class EditRatingBindingImpl extends EditRatingBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
		// mapBindings stores there itself. For example R.id.y goes to slot 5, which the long
		// constructor casts to the AppCompatEditText passed as editText.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.e1, 1);
		sViewsWithIds.put(R.id.Ga, 2);
		sViewsWithIds.put(R.id.x7, 3);
		sViewsWithIds.put(R.id.c5, 4);
		sViewsWithIds.put(R.id.y, 5);
		sViewsWithIds.put(R.id.O6, 6);
		sViewsWithIds.put(R.id.e7, 7);
	}

	public EditRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots: the root plus the seven registered ids; sIncludes is null because no layout
		// is included.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	public EditRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 0 as the local field count, so the base class keeps no observable field slots for
		// this binding.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatEditText) bindings[5]
				, (android.widget.ImageView) bindings[1]
				, (com.noober.background.view.BLLinearLayout) bindings[0]
				, (com.welledor.huanhuan.view.RatingBar) bindings[4]
				, (com.welledor.huanhuan.view.DrawableTextView) bindings[6]
				, (com.noober.background.view.BLTextView) bindings[7]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[2]
		);
		// Clears the layout tag that mapBindings read on the root; setRootTag then records this
		// binding on the root view so it can be looked up from that view.
		this.blLinearLayout.setTag(null);
		setRootTag(root);
		// Runs after the fields are set and after the field initializer, so it replaces the
		// all-ones initial flags with 0x1L and schedules a rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Set under the same lock that executeBindings uses to clear the field, so a set and a
			// clear never interleave.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// A nonzero flag means a rebind is still owed; with no included bindings the flag
			// alone decides the answer.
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
		// There are no local fields, so the switch has no cases and every change reports false,
		// requesting no rebind.
		switch (localFieldId) {
		}
		return false;
	}


	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards
			// until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
