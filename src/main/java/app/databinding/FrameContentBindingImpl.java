/*
 * Builds a LinearContentBinding over a layout whose root is a FrameLayout and, on a full rebind,
 * passes true to ViewHelper.setLongClickCopy for three of its text views. The short constructor
 * gathers twelve views through mapBindings. The long one hands eleven of them to the base class
 * and keeps the root in its own frameLayout field. invalidateAll then sets flag 0x1L, so the next
 * executeBindings makes the three calls once and clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

import app.ui.ViewHelper;

public class FrameContentBindingImpl extends LinearContentBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Ids cover slots 4 to 11. Slots 1 to 3 are not listed, so mapBindings fills them from the
		// tags those views carry in the layout, and slot 0 holds the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.V5, 4);
		sViewsWithIds.put(R.id.v4, 5);
		sViewsWithIds.put(R.id.r7, 6);
		sViewsWithIds.put(R.id.Q6, 7);
		sViewsWithIds.put(R.id.N6, 8);
		sViewsWithIds.put(R.id.m8, 9);
		sViewsWithIds.put(R.id.Z6, 10);
		sViewsWithIds.put(R.id.b7, 11);
	}

	// views
	@NonNull
	public final android.widget.FrameLayout frameLayout;

	public FrameContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Twelve slots: the root, three tagged views and eight ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}
	public FrameContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order does not follow field order. For example, slot 1 becomes thirdBlTextView,
		// slot 3 becomes fourthBlTextView and slot 2 becomes fifthBlTextView.
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[5]
				, (com.noober.background.view.BLLinearLayout) bindings[4]
				, (com.noober.background.view.BLTextView) bindings[8]
				, (com.noober.background.view.BLTextView) bindings[7]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[11]
				, (com.noober.background.view.BLTextView) bindings[1]
				, (com.noober.background.view.BLTextView) bindings[3]
				, (android.widget.TextView) bindings[6]
				, (com.noober.background.view.BLTextView) bindings[2]
				, (android.widget.TextView) bindings[9]
		);
		// LinearContentBinding has no field for the root, so the root FrameLayout is kept in this
		// subclass.
		this.frameLayout = (android.widget.FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		// The three views found by tag have their mapping tags cleared, the same as the root, so
		// those tags do not stay on the views.
		this.thirdBlTextView.setTag(null);
		this.fourthBlTextView.setTag(null);
		this.fifthBlTextView.setTag(null);
		setRootTag(root);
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
		// Flags are copied to a local and cleared under the lock, then acted on outside it. An
		// invalidateAll that arrives mid-pass therefore sets fresh flags for the next pass instead
		// of being wiped.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Bit 0 is the only flag and is set only by invalidateAll, so the three calls run after a
		// full invalidation rather than on every pass.
		if ((dirtyFlags & 0x1L) != 0) {
			ViewHelper.setLongClickCopy(this.thirdBlTextView, true);
			ViewHelper.setLongClickCopy(this.fourthBlTextView, true);
			ViewHelper.setLongClickCopy(this.fifthBlTextView, true);
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
