/*
 * Holds the views of a status bar header: a height view for the status bar, two image views and a
 * title text view. A subclass maps them from the inflated layout and passes them in, and the
 * constructor keeps each in a public final field. There is no binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBarBaseBinding extends ViewDataBinding {

    public final com.welledor.huanhuan.view.StatusBarHeightView statusBar;

    public final android.widget.ImageView backIcon;

    public final android.widget.ImageView moreIcon;

    public final com.noober.background.view.BLTextView titleText;

    public StatusBarBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                com.welledor.huanhuan.view.StatusBarHeightView statusBar, android.widget.ImageView backIcon,
                                android.widget.ImageView moreIcon, com.noober.background.view.BLTextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.statusBar = statusBar;

        this.backIcon = backIcon;

        this.moreIcon = moreIcon;

        this.titleText = titleText;

    }
}
