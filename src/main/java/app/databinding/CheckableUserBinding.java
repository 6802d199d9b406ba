package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * 列表项绑定。
 */
public abstract class CheckableUserBinding extends ViewDataBinding {

    /**
     * 复选框。
     */
    public final CheckBox checkBox;

    /**
     * 头像区域。
     */
    public final BLFrameLayout iconFrame;

    /**
     * 头像框。
     */
    public final BLFrameLayout badgeImage;

    /**
     * 背景图。
     */
    public final BLImageView bannerImage;

    /**
     * 头像图片。
     */
    public final CircleImageView iconImage;

    /**
     * 徽标头像。
     */
    public final CircleImageView nameText;

    /**
     * 箭头图标。
     */
    public final ImageView arrowIcon;

    /**
     * 信息区域。
     */
    public final LinearLayout descText;

    /**
     * 操作区域。
     */
    public final LinearLayout actionText;

    /**
     * 内容区域。
     */
    public final BLLinearLayout titleText;

    /**
     * 标题文本。
     */
    public final TextView subtitleText;

    /**
     * 摘要文本。
     */
    public final TextView titleCount;

    /**
     * 操作文本。
     */
    public final BLTextView subtitleCount;

    /**
     * 构造方法。
     *
     * @param _bindingComponent 绑定组件。
     * @param _root 根视图。
     * @param _localFieldCount 局部字段数量。
     * @param checkBox 复选框。
     * @param iconFrame 头像区域。
     * @param badgeImage 头像框。
     * @param bannerImage 背景图。
     * @param iconImage 头像图片。
     * @param nameText 徽标头像。
     * @param arrowIcon 箭头图标。
     * @param descText 信息区域。
     * @param actionText 操作区域。
     * @param titleText 内容区域。
     * @param subtitleText 标题文本。
     * @param titleCount 摘要文本。
     * @param subtitleCount 操作文本。
     */
    public CheckableUserBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                CheckBox checkBox,
                                BLFrameLayout iconFrame,
                                BLFrameLayout badgeImage,
                                BLImageView bannerImage,
                                CircleImageView iconImage,
                                CircleImageView nameText,
                                ImageView arrowIcon,
                                LinearLayout descText,
                                LinearLayout actionText,
                                BLLinearLayout titleText,
                                TextView subtitleText,
                                TextView titleCount,
                                BLTextView subtitleCount) {
        // SelectableListItemBinding passes 0 as the local field count, and its executeBindings
        // binds no expressions.
        super(_bindingComponent, _root, _localFieldCount);
        // A field's declared type, not its name or Javadoc, decides what may be passed. titleText
        // takes a BLLinearLayout, and SelectableListItemBinding hands it the root view from slot
        // 0; nameText takes a CircleImageView and descText a LinearLayout. Pairs of one type (the
        // two BLFrameLayouts, the two CircleImageViews, the two LinearLayouts) can be swapped
        // without a compile error.
        this.checkBox = checkBox;
        this.iconFrame = iconFrame;
        this.badgeImage = badgeImage;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.arrowIcon = arrowIcon;
        this.descText = descText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleCount = titleCount;
        this.subtitleCount = subtitleCount;
    }
}
