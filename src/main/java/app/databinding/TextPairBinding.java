/*
 * Maps a container and two text views into TextPairBaseBinding2 and runs a binding cycle with
 * nothing to bind. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. The constructors first fill a three-slot array through
 * mapBindings, then cast slot 0 to the container and slots 1 and 2 to the two texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class TextPairBinding extends TextPairBaseBinding2{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	
	public long dirtyFlags = -1;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v7, 1);
		sViewsWithIds.put(R.id.ya, 2);
	}
	
	
	public TextPairBinding(DataBindingComponent _bindCompon, View _root){
		// Three slots: the container at 0 and the two ids at 1 and 2.
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 3, sIncludes, sViewsWithIds));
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
	public TextPairBinding(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		super(_bindCompon, _root, 0
			, (BLLinearLayout) _objArr[0]
			, (TextView) _objArr[1]
			, (TextView) _objArr[2]
			);
		this.blockText.setTag(null);
		setRootTag(_root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id, so any variable set on this binding is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
