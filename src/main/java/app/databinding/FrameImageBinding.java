/*
 * Abstract holder for a FrameLayout, an ImageView and a TextView. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores the three view
 * references exactly as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView icon;
    public final TextView label;

    public FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout frame, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.label = label;
    }
}
