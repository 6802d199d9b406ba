/*
 * Holds an image view and three text views of one layout. The constructor stores them by position
 * and passes the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ItemImageBaseBinding extends ViewDataBinding{
	
	
	public final ImageView imageView;
	
	
	public final TextView textOne;
	
	
	public final BLTextView blockTextOne;
	
	
	public final TextView textTwo;
	
	
	/**
	 * textOne and textTwo share a type, so a call site that swaps them compiles without notice.
	 */
	public ItemImageBaseBinding(Object _bindCompon, View _root, int _localFieldCount, ImageView imageView, TextView textOne, BLTextView blockTextOne, TextView textTwo){
		super(_bindCompon, _root, _localFieldCount);
		this.imageView = imageView;
		this.textOne = textOne;
		this.blockTextOne = blockTextOne;
		this.textTwo = textTwo;
	}
	
}
