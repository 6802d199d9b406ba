package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.view.DrawableTextView;

/**
 * Holds the views of one page layout as final fields, filled once by the constructor and never
 * reassigned. DetailPageBinding2 is the subclass shown; it finds each view in the array from
 * mapBindings and hands it over here.
 */
public abstract class TabPagerBinding5 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final BLTextView nameText;

    public final BLLinearLayout infoLayout;

    public final BLFrameLayout actionPanel;

    public final ImageView avatarImage;

    public final CircleImageView headerIcon;

    public final ImageView coverImage;

    public final ImageView moreIcon;

    public final BLFrameLayout headerLayout;

    public final BLImageView badgeImage;

    public final ImageView bannerImage;

    public final BLImageView backIcon;

    public final BLImageView frameImage;

    public final ImageView notifyIcon;

    public final ImageView searchIcon;

    public final ImageView shareIcon;

    public final ImageView editIcon;

    public final LinearLayout topLayout;

    public final LinearLayout metaLayout;

    public final LinearLayout statsLayout;

    public final LinearLayout footerRow;

    public final LinearLayout tagLayout;

    public final LinearLayout infoRow;

    public final LinearLayout tabRow;

    public final BLLinearLayout actionLayout;

    public final LinearLayout bottomLayout;

    public final BLRelativeLayout contentLayout;

    /**
     * Unlike the other fields, this is a nested binding, not a view. DetailPageBinding2 registers
     * it with setContainedBinding and forwards executeBindings, hasPendingBindings and
     * invalidateAll to it. A subclass that skips those calls leaves the included title layout
     * unbound.
     */
    public final ItemInfoBinding2 titleLayout;

    public final TabLayout tabs;

    public final TextView followText;

    public final TextView fansText;

    public final TextView likeText;

    public final TextView commentText;

    public final TextView shareText;

    public final TextView levelText;

    public final TextView tagText;

    public final DrawableTextView descText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView introText;

    public final BLTextView primaryButton;

    public final BLTextView secondaryButton;

    public final TextView countText;

    public final TextView hintText;

    public final View bottomBar;

    public final BLView divider;

    public final ViewPager2 pager;

    /**
     * Arguments are matched by position only. Seven LinearLayout parameters and many TextView
     * parameters sit side by side, so swapping two of one type still compiles and wires a field to
     * the wrong view. Keep this list, the field list and every super call in the same order.
     */
    public TabPagerBinding5(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            AppBarLayout appBar,
                            BLTextView nameText,
                            BLLinearLayout infoLayout,
                            BLFrameLayout actionPanel,
                            ImageView avatarImage,
                            CircleImageView headerIcon,
                            ImageView coverImage,
                            ImageView moreIcon,
                            BLFrameLayout headerLayout,
                            BLImageView badgeImage,
                            ImageView bannerImage,
                            BLImageView backIcon,
                            BLImageView frameImage,
                            ImageView notifyIcon,
                            ImageView searchIcon,
                            ImageView shareIcon,
                            ImageView editIcon,
                            LinearLayout topLayout,
                            LinearLayout metaLayout,
                            LinearLayout statsLayout,
                            LinearLayout footerRow,
                            LinearLayout tagLayout,
                            LinearLayout infoRow,
                            LinearLayout tabRow,
                            BLLinearLayout actionLayout,
                            LinearLayout bottomLayout,
                            BLRelativeLayout contentLayout,
                            ItemInfoBinding2 titleLayout,
                            TabLayout tabs,
                            TextView followText,
                            TextView fansText,
                            TextView likeText,
                            TextView commentText,
                            TextView shareText,
                            TextView levelText,
                            TextView tagText,
                            DrawableTextView descText,
                            TextView titleText,
                            TextView subtitleText,
                            AppCompatTextView infoText,
                            AppCompatTextView introText,
                            BLTextView primaryButton,
                            BLTextView secondaryButton,
                            TextView countText,
                            TextView hintText,
                            View bottomBar,
                            BLView divider,
                            ViewPager2 pager) {
        // The third argument is the base class's count of observed local fields;
        // DetailPageBinding2 passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are set before any subclass code runs. A subclass constructor can use them right
        // after its super call, as DetailPageBinding2 does when it clears the tags on avatarImage
        // and tabRow.
        this.appBar = appBar;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.actionPanel = actionPanel;
        this.avatarImage = avatarImage;
        this.headerIcon = headerIcon;
        this.coverImage = coverImage;
        this.moreIcon = moreIcon;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.bannerImage = bannerImage;
        this.backIcon = backIcon;
        this.frameImage = frameImage;
        this.notifyIcon = notifyIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.topLayout = topLayout;
        this.metaLayout = metaLayout;
        this.statsLayout = statsLayout;
        this.footerRow = footerRow;
        this.tagLayout = tagLayout;
        this.infoRow = infoRow;
        this.tabRow = tabRow;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.tabs = tabs;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.levelText = levelText;
        this.tagText = tagText;
        this.descText = descText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.introText = introText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.countText = countText;
        this.hintText = hintText;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.pager = pager;
    }
}
