/*
 * Holds the views of a layout with two CircleImageViews, an ImageView, two TextViews and a
 * BLTextView for a concrete ViewDataBinding subclass. The constructor forwards the component, root
 * view and observed-field count to ViewDataBinding and stores each passed view in a final field,
 * so the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLTextView;

public abstract class DualAvatarBindingBase extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarFirst;
    @NonNull
    public final CircleImageView avatarSecond;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final BLTextView blTextFirst;

    /**
     * Arguments are positional and several share a type, so swapping the two avatars or the two
     * TextViews compiles but binds the wrong view.
     */
    public DualAvatarBindingBase(Object bindingComponent, View view, int localFieldCount, CircleImageView avatarFirst, CircleImageView avatarSecond, ImageView imageFirst, TextView textFirst, TextView textSecond, BLTextView blTextFirst) {
        super(bindingComponent, view, localFieldCount);
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.imageFirst = imageFirst;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.blTextFirst = blTextFirst;
    }
}
