/*
 * Holds a RadioGroup, a nested ItemInfoBinding2, a BLTextView and two TextViews for a concrete
 * ViewDataBinding subclass; the constructor passes the component, root and observed-field count
 * up, then stores each argument in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class RadioGroupBindingBase extends ViewDataBinding {

    @NonNull
    public final RadioGroup rbQa;
    /**
     * A binding object rather than a View; this class never executes or invalidates it.
     */
    @NonNull
    public final ItemInfoBinding2 titleItem;
    @NonNull
    public final BLTextView tvConfirm;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    public RadioGroupBindingBase(Object bindingComponent, View view, int localFieldCount, RadioGroup rbQa, ItemInfoBinding2 titleItem, BLTextView tvConfirm, TextView textFirst, TextView textSecond) {
        super(bindingComponent, view, localFieldCount);
        this.rbQa = rbQa;
        this.titleItem = titleItem;
        this.tvConfirm = tvConfirm;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
