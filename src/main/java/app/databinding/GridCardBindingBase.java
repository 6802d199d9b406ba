/*
 * Holds the views of a card layout for a concrete ViewDataBinding subclass: a FrameLayout, two
 * ImageViews, four BLLinearLayouts, three TextViews and a nested ItemInfoBinding2. The constructor
 * passes the component, root view and observed-field count up to ViewDataBinding, then stores each
 * argument in a final field that never changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

public abstract class GridCardBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final BLLinearLayout llNickname;
    @NonNull
    public final BLLinearLayout blLinearSecond;
    @NonNull
    public final BLLinearLayout blLinearThird;
    @NonNull
    public final BLLinearLayout blLinearFourth;
    /**
     * A binding object, not a View; nothing in this class executes or invalidates it.
     */
    @NonNull
    public final ItemInfoBinding2 titleItem;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView tvSexDesc;
    @NonNull
    public final TextView tvWhoAmIDesc;

    /**
     * The four BLLinearLayout parameters sit side by side, as do the three TextViews, so an order
     * mistake in a caller still compiles.
     */
    public GridCardBindingBase(Object bindingComponent, View view, int localFieldCount, FrameLayout frameFirst, ImageView imageFirst, ImageView imageSecond, BLLinearLayout llNickname, BLLinearLayout blLinearSecond, BLLinearLayout blLinearThird, BLLinearLayout blLinearFourth, ItemInfoBinding2 titleItem, TextView textFirst, TextView tvSexDesc, TextView tvWhoAmIDesc) {
        super(bindingComponent, view, localFieldCount);
        this.frameFirst = frameFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.llNickname = llNickname;
        this.blLinearSecond = blLinearSecond;
        this.blLinearThird = blLinearThird;
        this.blLinearFourth = blLinearFourth;
        this.titleItem = titleItem;
        this.textFirst = textFirst;
        this.tvSexDesc = tvSexDesc;
        this.tvWhoAmIDesc = tvWhoAmIDesc;
    }
}
