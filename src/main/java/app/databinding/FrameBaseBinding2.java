/*
 * Adds nothing to ViewDataBinding: it only passes the three constructor arguments up and leaves
 * all views to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding2 extends ViewDataBinding{
	
	
	public FrameBaseBinding2(Object _bindingCompon, View _root, int _localFieldCount){
		super(_bindingCompon, _root, _localFieldCount);
	}
	
}
