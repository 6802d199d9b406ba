/*
 * Abstract binding that holds one ImageView from its layout. The subclass constructor passes the
 * mapped view in, and the field never changes after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarIconBinding extends ViewDataBinding {
    public final ImageView iconView;

    public AvatarIconBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.iconView = imageView;
    }
}
