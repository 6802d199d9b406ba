/*
 * Abstract binding that exposes two BLLinearLayout panels as final fields, assigned in constructor
 * order: the first layout argument becomes leftPanel and the second becomes rightPanel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class DualPanelBinding extends ViewDataBinding {
    public final BLLinearLayout leftPanel;

    public final BLLinearLayout rightPanel;

    public DualPanelBinding(Object obj, View view, int i, BLLinearLayout bLLinearLayout,
                            BLLinearLayout bLLinearLayout2) {
        super(obj, view, i);
        this.leftPanel = bLLinearLayout;
        this.rightPanel = bLLinearLayout2;
    }
}
