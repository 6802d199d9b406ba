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

    /**
     * This can be the layout root itself. RoundAvatarBinding3 passes slot 0 here and keeps no
     * separate root field.
     */
    public final LinearLayout contentLayout;
    public final RoundImageView avatarImage;
    public final BLTextView actionText;
    public final RelativeLayout infoLayout;
    public final TextView nameText;

    /**
     * The content layout is the third parameter, not the first. Subclasses must match this order
     * by position.
     */
    public RoundAvatarItemBinding2(Object bindingComponent,
        View root,
        int localFieldCount,
        RoundImageView avatarImage,
        RelativeLayout infoLayout,
        LinearLayout contentLayout,
        BLTextView actionText,
        TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.nameText = nameText;
    }
}
