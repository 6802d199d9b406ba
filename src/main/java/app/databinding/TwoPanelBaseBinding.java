/*
 * Base binding for two BLLinearLayout panels, stored as leftPanel and rightPanel in the order the
 * subclass passes them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class TwoPanelBaseBinding
		extends ViewDataBinding
{
	public final BLLinearLayout leftPanel;
	public final BLLinearLayout rightPanel;

	public TwoPanelBaseBinding(Object component, View view, int localFieldCount, BLLinearLayout left, BLLinearLayout right)
	{
		super(component, view, localFieldCount);
		this.leftPanel = left;
		this.rightPanel = right;
	}
}
