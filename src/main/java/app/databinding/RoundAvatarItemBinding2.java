/*
 * Abstract base that stores the views of a rounded avatar item: a round background image, a
 * relative list container, the content layout, a rounded action text and a title. It adds no
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

/**
 * 圆角头像条目绑定
 */
public abstract class RoundAvatarItemBinding2 extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final RoundImageView ivBg;
    public final BLTextView actionText;
    public final RelativeLayout rlAiAvatarList;
    public final TextView titleView;

    /**
     * Views are taken by position, in an order unlike the field order. The shown subclass passes
     * its root view as contentLayout.
     */
    public RoundAvatarItemBinding2(Object bindingComponent,
        View root,
        int localFieldCount,
        RoundImageView ivBg,
        RelativeLayout rlAiAvatarList,
        LinearLayout contentLayout,
        BLTextView actionText,
        TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBg = ivBg;
        this.rlAiAvatarList = rlAiAvatarList;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.titleView = titleView;
    }
}
