/*
 * Binds a layout whose only mapped view is its FrameLayout root, kept in a field here because
 * FrameBaseBinding2 holds none. The cycle only tracks a dirty flag: the constructor's
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameBaseBinding2{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	
	public long dirtyFlags = -1;
	public final FrameLayout frameRoot;
	static{
		// With no id table, mapBindings fills just one slot, slot 0, which the constructor reads
		// as the frame root.
		sViewsWithIds = null;
	}
	
	
	public FrameBinding(DataBindingComponent _bindCompon, View _root){
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 1, sIncludes, sViewsWithIds));
	}
	@Override
	public void executeBindings(){
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings(){
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll(){
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	public FrameBinding(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		super(_bindCompon, _root, 0);
		this.frameRoot = (FrameLayout) _objArr[0];
		// Clears the tag that mapBindings read, then setRootTag records this binding on the root
		// view.
		this.frameRoot.setTag(null);
		setRootTag(_root);
		invalidateAll();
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
