/*
 * Holds the one ViewPager2 of a layout for a subclass to fill. The constructor stores it and
 * forwards the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBaseBinding extends ViewDataBinding{
	
	
	public final ViewPager2 pagerView;
	
	
	public PagerBaseBinding(Object _bindCompon, View _root, int _localFieldCount, ViewPager2 pagerView){
		super(_bindCompon, _root, _localFieldCount);
		this.pagerView = pagerView;
	}
	
}
