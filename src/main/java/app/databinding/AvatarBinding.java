/*
 * Finds the views of one layout and passes all nine to AvatarBaseBinding; no variables are bound.
 * The short constructor fills a nine-slot array from the id table. The long one casts each slot
 * into its field, clears the block card's tag, sets the root tag and calls invalidateAll.
 * executeBindings then clears the flag that invalidateAll set, without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class AvatarBinding extends AvatarBaseBinding{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	
	/**
	 * Starts at -1 with all bits set, until the constructor's invalidateAll replaces it with 1.
	 * Any nonzero value counts as pending.
	 */
	public long dirtyFlags = -1;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.F, 1);
		sViewsWithIds.put(R.id.Y0, 2);
		sViewsWithIds.put(R.id.q8, 3);
		sViewsWithIds.put(R.id.Ha, 4);
		sViewsWithIds.put(R.id.x5, 5);
		sViewsWithIds.put(R.id.C6, 6);
		sViewsWithIds.put(R.id.E5, 7);
		sViewsWithIds.put(R.id.s8, 8);
	}
	
	
	public AvatarBinding(DataBindingComponent _bindCompon, View _root){
		// Nine slots: slot 0 plus the eight ids in slots 1 to 8.
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 9, sIncludes, sViewsWithIds));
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
	/**
	 * The block card comes from slot 0, which the id table leaves out. The other eight come from
	 * slots 1 to 8 in the base class's parameter order, so the slots are read out of numeric
	 * order. A wrong type in any slot fails at its cast.
	 */
	public AvatarBinding(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		super(_bindCompon, _root, 0
			, (FrameLayout) _objArr[1]
			, (RoundImageView) _objArr[2]
			, (BLLinearLayout) _objArr[0]
			, (RelativeLayout) _objArr[5]
			, (RelativeLayout) _objArr[7]
			, (TextView) _objArr[6]
			, (TextView) _objArr[3]
			, (TextView) _objArr[8]
			, (TextView) _objArr[4]
			);
		this.blockCard.setTag(null);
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
