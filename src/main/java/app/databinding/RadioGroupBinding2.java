/*
 * Maps a radio group and three radio buttons from one layout into RadioGroupBaseBinding, with no
 * variables and no observable fields. The short constructor fills a four-slot array from the id
 * table. The long one casts the slots, clears optionGroup's tag, sets the root tag and calls
 * invalidateAll. executeBindings later clears that flag without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.welledor.huanhuan.R;

public class RadioGroupBinding2 extends RadioGroupBaseBinding{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	
	public long dirtyFlags = -1;
	static{
		// Ids take slots 1 to 3; slot 0, read as the BLRadioGroup, is not in the table.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.h5, 1);
		sViewsWithIds.put(R.id.f5, 2);
		sViewsWithIds.put(R.id.s5, 3);
	}
	
	
	public RadioGroupBinding2(DataBindingComponent _bindCompon, View _root){
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 4, sIncludes, sViewsWithIds));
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
	public RadioGroupBinding2(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		// The buttons are passed from slots 2, 1 and 3 in that order. The base class's parameter
		// order, not slot order, fixes which button each field holds.
		super(_bindCompon, _root, 0
			, (BLRadioButton) _objArr[2]
			, (BLRadioButton) _objArr[1]
			, (BLRadioButton) _objArr[3]
			, (BLRadioGroup) _objArr[0]
			);
		this.optionGroup.setTag(null);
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
