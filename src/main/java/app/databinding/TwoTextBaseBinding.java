/*
 * Abstract holder for two text views, primaryText and secondaryText, stored once after
 * ViewDataBinding has been initialised; SimpleLabelBinding supplies them from its mapped slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;

    public TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
