/*
 * Base binding that keeps references to an input field, its container and three text views, each
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.TextViewForETCount;

public abstract class InputBaseBinding
		extends ViewDataBinding
{
	public final TextViewForETCount countView;
	public final TextView hintView;
	public final TextView actionView;
	public final AppCompatEditText inputField;
	public final LinearLayout inputContainer;

	/**
	 * Parameter order (input, container, count, hint, action) differs from field declaration
	 * order, and subclasses must pass views in this parameter order.
	 */
	public InputBaseBinding(Object component, View view, int localFieldCount, AppCompatEditText input, LinearLayout container, TextViewForETCount count, TextView hint, TextView action)
	{
		super(component, view, localFieldCount);
		this.inputField = input;
		this.inputContainer = container;
		this.countView = count;
		this.hintView = hint;
		this.actionView = action;
	}
}
