/*
 * Holds one nested binding and three text views of a layout for a subclass to fill. The
 * constructor stores them in parameter order and forwards the first three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class IncludedItemBaseBinding extends ViewDataBinding{
	
	
	/**
	 * A binding object, not a view; its views are reached through it.
	 */
	public final ItemInfoBinding2 includedBlock;
	
	
	public final TextView textOne;
	
	
	public final BLTextView tvOk;
	
	
	public final TextView textTwo;
	
	
	public IncludedItemBaseBinding(Object _bindCompon, View _root, int _localFieldCount, ItemInfoBinding2 includedBlock, TextView textOne, BLTextView tvOk, TextView textTwo){
		super(_bindCompon, _root, _localFieldCount);
		this.includedBlock = includedBlock;
		this.textOne = textOne;
		this.tvOk = tvOk;
		this.textTwo = textTwo;
	}
	
}
