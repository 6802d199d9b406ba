/*
 * Holds five views of one layout: two BLTextView, an ImageView, an AppCompatTextView and a
 * TextView. A subclass fills them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ItemBaseBinding2 extends ViewDataBinding{
	
	
	public final BLTextView blockTextOne;
	
	
	public final BLTextView blockTextTwo;
	
	
	public final ImageView imageView;
	
	
	public final AppCompatTextView appTextView;
	
	
	public final TextView textView;
	
	
	/**
	 * Stores each argument by position with no null check. The two BLTextView parameters share a
	 * type, so a call site that swaps them still compiles.
	 */
	public ItemBaseBinding2(Object _bindCompon, View _root, int _localFieldCount, BLTextView blockTextOne, BLTextView blockTextTwo, ImageView imageView, AppCompatTextView appTextView, TextView textView){
		super(_bindCompon, _root, _localFieldCount);
		this.blockTextOne = blockTextOne;
		this.blockTextTwo = blockTextTwo;
		this.imageView = imageView;
		this.appTextView = appTextView;
		this.textView = textView;
	}
	
}
