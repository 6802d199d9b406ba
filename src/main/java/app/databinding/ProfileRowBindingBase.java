/*
 * Holds six views of a row layout (an ImageView, a RoundImageView, a TextView, a BLLinearLayout
 * and two BLViews) for a concrete ViewDataBinding subclass. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding and fixes each view in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ProfileRowBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final RoundImageView roundAvatar;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final BLLinearLayout blLinearFirst;
    @NonNull
    public final BLView blViewFirst;
    @NonNull
    public final BLView blViewSecond;

    /**
     * blViewFirst and blViewSecond share a type, so passing them in swapped order still compiles.
     */
    public ProfileRowBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageFirst, RoundImageView roundAvatar, TextView textFirst, BLLinearLayout blLinearFirst, BLView blViewFirst, BLView blViewSecond) {
        super(bindingComponent, view, localFieldCount);
        this.imageFirst = imageFirst;
        this.roundAvatar = roundAvatar;
        this.textFirst = textFirst;
        this.blLinearFirst = blLinearFirst;
        this.blViewFirst = blViewFirst;
        this.blViewSecond = blViewSecond;
    }
}
