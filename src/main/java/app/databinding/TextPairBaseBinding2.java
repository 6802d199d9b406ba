/*
 * Holds a container and two text views of a layout. TextPairBinding fills them from slots 0, 1 and
 * 2 of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class TextPairBaseBinding2 extends ViewDataBinding{
	
	
	public final BLLinearLayout blockText;
	
	
	public final TextView textOne;
	
	
	public final TextView textTwo;
	
	
	/**
	 * Stores the views by position. textOne and textTwo share a type, so their order must match
	 * the call site.
	 */
	public TextPairBaseBinding2(Object _bindingCompon, View _root, int _localFieldCount, BLLinearLayout blockText, TextView textOne, TextView textTwo){
		super(_bindingCompon, _root, _localFieldCount);
		this.blockText = blockText;
		this.textOne = textOne;
		this.textTwo = textTwo;
	}
	
}
