/*
 * Finds the views of one layout, passes nine of them to ProfileBaseBinding3 and keeps the root
 * LinearLayout itself. No variables are bound: invalidateAll sets a dirty flag and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class CardBinding extends ProfileBaseBinding3{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;
	
	public long dirtyFlags = -1;
	/**
	 * Read from slot 0, the one slot not in the id table. It is assigned only after the base
	 * constructor has run.
	 */
	public final LinearLayout rootLayout;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.M5, 1);
		sViewsWithIds.put(R.id.Ha, 2);
		sViewsWithIds.put(R.id.e1, 3);
		sViewsWithIds.put(R.id.f7, 4);
		sViewsWithIds.put(R.id.tb, 5);
		sViewsWithIds.put(R.id.Y2, 6);
		sViewsWithIds.put(R.id.h, 7);
		sViewsWithIds.put(R.id.rb, 8);
		sViewsWithIds.put(R.id.j, 9);
	}
	
	
	public CardBinding(DataBindingComponent _bindCompon, View _root){
		// Ten slots: slot 0 for the root layout plus nine ids in slots 1 to 9.
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 10, sIncludes, sViewsWithIds));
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
	public CardBinding(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		// Arguments follow the base class's parameter order, so slots are read out of order,
		// starting with slot 7. Two View parameters come from slots 8 and 5; since View takes any
		// view, those casts never catch a swap.
		super(_bindCompon, _root, 0
			, (BLTextView) _objArr[7]
			, (BLTextView) _objArr[9]
			, (ImageView) _objArr[3]
			, (LinearLayout) _objArr[6]
			, (RelativeLayout) _objArr[1]
			, (TextView) _objArr[4]
			, (TextView) _objArr[2]
			, (View) _objArr[8]
			, (View) _objArr[5]
			);
		this.rootLayout = (LinearLayout) _objArr[0];
		// Clears the tag that mapBindings read on the root layout; setRootTag then records this
		// binding on the root view.
		this.rootLayout.setTag(null);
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
