package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRelativeLayout;

/**
 * 用户头像卡片。
 */
public abstract class UserCardBinding2 extends ViewDataBinding {

    /**
     * 关注图标。
     */
    public final ImageView actionRow;

    /**
     * 头像区域。
     */
    public final BLFrameLayout avatarImage;

    /**
     * 头像。
     */
    public final CircleImageView bottomBar;

    /**
     * 容器。
     */
    public final BLRelativeLayout titleRow;

    /**
     * 标题文本。
     */
    public final TextView titleText;

    /**
     * 副标题文本。
     */
    public final TextView subtitleText;

    /**
     * 构造方法。
     *
     * @param _bindingComponent 绑定组件。
     * @param _root 根视图。
     * @param _localFieldCount 局部字段数量。
     * @param actionRow 关注图标。
     * @param avatarImage 头像区域。
     * @param bottomBar 头像。
     * @param titleRow 容器。
     * @param titleText 标题文本。
     * @param subtitleText 副标题文本。
     */
    public UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView actionRow, BLFrameLayout avatarImage, CircleImageView bottomBar,
                            BLRelativeLayout titleRow, TextView titleText, TextView subtitleText) {
        // AvatarItemBinding passes 0 as the local field count and fills these by position.
        super(_bindingComponent, _root, _localFieldCount);
        // Declared types decide what goes where. titleRow receives the root BLRelativeLayout (slot
        // 0 in AvatarItemBinding) and bottomBar a CircleImageView. titleText and subtitleText
        // share a type, so swapping them compiles.
        this.actionRow = actionRow;
        this.avatarImage = avatarImage;
        this.bottomBar = bottomBar;
        this.titleRow = titleRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
