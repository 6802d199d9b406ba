/*
 * Abstract binding that exposes a divider View and four TextViews. The constructor stores each
 * argument in the matching final field by position, and a subclass supplies the views after
 * mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerTextBinding extends ViewDataBinding {
    public final View dividerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView hintText;

    public DividerTextBinding(Object obj, View view, int i, View view2, TextView textView,
                              TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.dividerView = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.hintText = textView4;
    }
}
