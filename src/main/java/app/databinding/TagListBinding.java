/*
 * Keeps final references to a tag list layout's root LinearLayout, its title TextView and a
 * WrapLayout, set once by a subclass through the constructor.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TagListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final WrapLayout tagLayout;
    /**
     * TagListBindingImpl fills rootLayout from slot 0, which is the root itself.
     */
    public TagListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, 
    android.widget.TextView titleText, WrapLayout tagLayout
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tagLayout = tagLayout;
    }
}
