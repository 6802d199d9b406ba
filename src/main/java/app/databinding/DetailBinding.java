/*
 * Binds a layout whose views fill the 68 fields of DetailBaseBinding and whose title area is an
 * included layout with its own binding. The static block builds the include table and the
 * id-to-slot table, and the short constructor passes both to mapBindings for a 69-slot array. The
 * long constructor casts each slot into its field, links the title binding as a child and calls
 * invalidateAll. invalidateAll sets bit 2 and invalidates the child; executeBindings writes the
 * fixed subtitle and runs the child's bindings. hasPendingBindings reports work left in either
 * binding.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public class DetailBinding extends DetailBaseBinding{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	
	static{
		// Sized to the same 69 slots as the mapped array. Only the view at slot 0 has an include,
		// so one setIncludes call covers it.
		sIncludes = new ViewDataBinding.IncludedLayouts(69);
		// the title layout is included at slot 1 under the root
		sIncludes.setIncludes(0, new String[] {"item_title_layout"}, new int[] {1}, new int[] {R.layout.L1});
		
		// Ids map to slots 2 through 68, each used once. Slots 0 and 1 hold the root layout and
		// the included title, which the id table does not cover.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Z4, 2);
		sViewsWithIds.put(R.id.q1, 3);
		sViewsWithIds.put(R.id.b8, 4);
		sViewsWithIds.put(R.id.T7, 5);
		sViewsWithIds.put(R.id.C6, 6);
		sViewsWithIds.put(R.id.m3, 7);
		sViewsWithIds.put(R.id.Nb, 8);
		sViewsWithIds.put(R.id.Y8, 9);
		sViewsWithIds.put(R.id.N8, 10);
		sViewsWithIds.put(R.id.n3, 11);
		sViewsWithIds.put(R.id.Ob, 12);
		sViewsWithIds.put(R.id.Z8, 13);
		sViewsWithIds.put(R.id.i8, 14);
		sViewsWithIds.put(R.id.K4, 15);
		sViewsWithIds.put(R.id.p1, 16);
		sViewsWithIds.put(R.id.P7, 17);
		sViewsWithIds.put(R.id.y3, 18);
		sViewsWithIds.put(R.id.a8, 19);
		sViewsWithIds.put(R.id.B3, 20);
		sViewsWithIds.put(R.id.e8, 21);
		sViewsWithIds.put(R.id.u3, 22);
		sViewsWithIds.put(R.id.X7, 23);
		sViewsWithIds.put(R.id.W7, 24);
		sViewsWithIds.put(R.id.x3, 25);
		sViewsWithIds.put(R.id.F1, 26);
		sViewsWithIds.put(R.id.Z7, 27);
		sViewsWithIds.put(R.id.z3, 28);
		sViewsWithIds.put(R.id.c8, 29);
		sViewsWithIds.put(R.id.s3, 30);
		sViewsWithIds.put(R.id.U7, 31);
		sViewsWithIds.put(R.id.r3, 32);
		sViewsWithIds.put(R.id.S7, 33);
		sViewsWithIds.put(R.id.R7, 34);
		sViewsWithIds.put(R.id.b4, 35);
		sViewsWithIds.put(R.id.g6, 36);
		sViewsWithIds.put(R.id.C7, 37);
		sViewsWithIds.put(R.id.D3, 38);
		sViewsWithIds.put(R.id.g8, 39);
		sViewsWithIds.put(R.id.W4, 40);
		sViewsWithIds.put(R.id.H3, 41);
		sViewsWithIds.put(R.id.l8, 42);
		sViewsWithIds.put(R.id.k8, 43);
		sViewsWithIds.put(R.id.G3, 44);
		sViewsWithIds.put(R.id.j8, 45);
		sViewsWithIds.put(R.id.B4, 46);
		sViewsWithIds.put(R.id.Jb, 47);
		sViewsWithIds.put(R.id.C3, 48);
		sViewsWithIds.put(R.id.X9, 49);
		sViewsWithIds.put(R.id.f8, 50);
		sViewsWithIds.put(R.id.l4, 51);
		sViewsWithIds.put(R.id.Ib, 52);
		sViewsWithIds.put(R.id.e3, 53);
		sViewsWithIds.put(R.id.W6, 54);
		sViewsWithIds.put(R.id.Y5, 55);
		sViewsWithIds.put(R.id.v6, 56);
		sViewsWithIds.put(R.id.F3, 57);
		sViewsWithIds.put(R.id.q3, 58);
		sViewsWithIds.put(R.id.Q7, 59);
		sViewsWithIds.put(R.id.E3, 60);
		sViewsWithIds.put(R.id.K2, 61);
		sViewsWithIds.put(R.id.h8, 62);
		sViewsWithIds.put(R.id.w3, 63);
		sViewsWithIds.put(R.id.Y7, 64);
		sViewsWithIds.put(R.id.F9, 65);
		sViewsWithIds.put(R.id.E9, 66);
		sViewsWithIds.put(R.id.D9, 67);
		sViewsWithIds.put(R.id.C9, 68);
	}
	
	/**
	 * Starts at -1, but the constructor's invalidateAll replaces it with 2, the only bit
	 * executeBindings tests.
	 */
	public long dirtyFlags = -1;
	
	public final LinearLayout rootLayout;
	public DetailBinding(DataBindingComponent _bindCompon, View _root){
		// 69 slots: slot 0 for the root, slot 1 for the included title, and 67 id-mapped views in
		// slots 2 to 68.
		this(_bindCompon, _root, ViewDataBinding.mapBindings(_bindCompon, _root, 69, sIncludes, sViewsWithIds));
	}
	@Override
	public void executeBindings(){
		// Copies and clears the flags under the lock, then works on the copy outside it. An
		// invalidateAll that arrives mid-pass therefore sets fresh bits for the next pass instead
		// of being lost.
		long _dirtyFlag = 0;
		synchronized (this) {
			_dirtyFlag = dirtyFlags;
			dirtyFlags = 0;
		}
		// bit 2 is set by invalidateAll and applies the fixed title text
		if ((_dirtyFlag & 2) != 0) {
			this.includedTitle.setSubtitle("群设置");
		}
		// Runs after setSubtitle, so the child applies the new subtitle in this same pass. It is
		// called on every pass, even when bit 2 is clear, so the child also flushes its own
		// pending work.
		ViewDataBinding.executeBindingsOn(this.includedTitle);
	}
	@Override
	public boolean hasPendingBindings(){
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// The parent still reports pending work while its own flags are clear if the included
		// title has unapplied changes.
		if(includedTitle.hasPendingBindings()){return true;}
		return false;
	}
	@Override
	public void invalidateAll(){
		synchronized (this) {
			dirtyFlags = 2;
		}
		// The child is invalidated before requestRebind, so the rebind sees both bindings dirty.
		// After this call dirtyFlags is 2, 2 & 2 is nonzero, and the subtitle is set again.
		includedTitle.invalidateAll();
		requestRebind();
	}
	public DetailBinding(DataBindingComponent _bindCompon, View _root, Object[] _objArr){
		// Passes arguments in DetailBaseBinding's parameter order, not slot order: the first
		// argument comes from slot 16 and the included title from slot 1. A slot holding an
		// unexpected type throws ClassCastException at its cast.
		super(_bindCompon, _root, 1
			, (RoundImageView) _objArr[16]
			, (RoundImageView) _objArr[3]
			, (RoundImageView) _objArr[26]
			, (LinearLayout) _objArr[61]
			, (LinearLayout) _objArr[53]
			, (BLLinearLayout) _objArr[7]
			, (BLLinearLayout) _objArr[11]
			, (LinearLayout) _objArr[58]
			, (LinearLayout) _objArr[32]
			, (LinearLayout) _objArr[30]
			, (LinearLayout) _objArr[22]
			, (LinearLayout) _objArr[63]
			, (LinearLayout) _objArr[25]
			, (LinearLayout) _objArr[18]
			, (LinearLayout) _objArr[28]
			, (LinearLayout) _objArr[20]
			, (LinearLayout) _objArr[48]
			, (LinearLayout) _objArr[38]
			, (LinearLayout) _objArr[60]
			, (LinearLayout) _objArr[57]
			, (LinearLayout) _objArr[44]
			, (LinearLayout) _objArr[41]
			, (LinearLayout) _objArr[35]
			, (LinearLayout) _objArr[51]
			, (LinearLayout) _objArr[46]
			, (LinearLayout) _objArr[15]
			, (LinearLayout) _objArr[40]
			, (NestedScrollView) _objArr[2]
			, (RecyclerView) _objArr[55]
			, (SwitchCompat) _objArr[36]
			, (ItemInfoBinding2) _objArr[1]
			, (DrawableTextView) _objArr[56]
			, (TextView) _objArr[6]
			, (TextView) _objArr[54]
			, (TextView) _objArr[37]
			, (TextView) _objArr[17]
			, (TextView) _objArr[59]
			, (TextView) _objArr[34]
			, (TextView) _objArr[33]
			, (TextView) _objArr[5]
			, (TextView) _objArr[31]
			, (TextView) _objArr[24]
			, (TextView) _objArr[23]
			, (TextView) _objArr[64]
			, (TextView) _objArr[27]
			, (TextView) _objArr[19]
			, (TextView) _objArr[4]
			, (TextView) _objArr[29]
			, (TextView) _objArr[21]
			, (TextView) _objArr[50]
			, (TextView) _objArr[39]
			, (TextView) _objArr[62]
			, (TextView) _objArr[14]
			, (TextView) _objArr[45]
			, (TextView) _objArr[43]
			, (TextView) _objArr[42]
			, (TextView) _objArr[10]
			, (TextView) _objArr[9]
			, (TextView) _objArr[13]
			, (TextView) _objArr[68]
			, (TextView) _objArr[67]
			, (TextView) _objArr[66]
			, (TextView) _objArr[65]
			, (TextView) _objArr[49]
			, (WrapLayout) _objArr[52]
			, (WrapLayout) _objArr[47]
			, (WrapLayout) _objArr[8]
			, (WrapLayout) _objArr[12]
			);
		this.rootLayout = (LinearLayout) _objArr[0];
		// Clears the tag that mapBindings read on the root layout; setRootTag then records this
		// binding on the root view.
		this.rootLayout.setTag(null);
		// Done before invalidateAll, so the rebind request from includedTitle.invalidateAll is
		// routed through this containing binding.
		setContainedBinding(this.includedTitle);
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
