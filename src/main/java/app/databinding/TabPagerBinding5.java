/*
 * Holds the 47 views and one nested binding of a layout with an app bar, a TabLayout and a
 * ViewPager2 as public final fields. Subclasses and callers use these fields. The only constructor
 * takes them all by position after the binding component, root and local field count. It passes
 * those three to ViewDataBinding and stores each remaining argument in the field of the same name.
 * Nothing is checked or bound here; subclasses such as DetailPageBinding2 decide which view fills
 * each position and supply the binding logic.
 */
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

public abstract class TabPagerBinding5 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final BLTextView btnChat;

    public final BLLinearLayout btnFollow;

    public final BLFrameLayout btnPreview;

    /**
     * In DetailPageBinding2 this is slot 1, found by tag and tinted with a fixed colour string
     * whenever bit 2L is set.
     */
    public final ImageView avatarImage;

    public final CircleImageView ivAvatar;

    public final ImageView ivEdit;

    public final ImageView ivFollowIcon;

    public final BLFrameLayout ivFuli;

    public final BLImageView ivLike;

    public final ImageView ivOwnerHint;

    public final BLImageView ivSetting;

    public final BLImageView ivShare;

    public final ImageView ivUnlimited;

    public final ImageView ivVipBadge;

    public final ImageView ivVipStone;

    public final ImageView ivYearVipFrame;

    public final LinearLayout layoutMineTools;

    public final LinearLayout layoutVip;

    public final LinearLayout layoutVipEntry;

    public final LinearLayout layoutVisitorActions;

    public final LinearLayout layoutVisitorBar;

    public final LinearLayout infoRow;

    /**
     * In DetailPageBinding2 this view contains the included layout whose binding becomes titleBar.
     */
    public final LinearLayout tabRow;

    public final BLLinearLayout actionLayout;

    public final LinearLayout bottomLayout;

    public final BLRelativeLayout contentLayout;

    /**
     * A nested binding, not a view. DetailPageBinding2 registers it with setContainedBinding and
     * forwards executeBindings, hasPendingBindings and invalidateAll to it, so it is refreshed
     * along with the outer binding.
     */
    public final ItemInfoBinding2 titleBar;

    public final TabLayout tabLayout;

    /**
     * In DetailPageBinding2, tv1 to tv3 come from the consecutive slots 16 to 20, interleaved with
     * tv1Desc and tv2Desc.
     */
    public final TextView tv1;

    public final TextView tv1Desc;

    public final TextView tv2;

    public final TextView tv2Desc;

    public final TextView tv3;

    public final TextView ipText;

    public final TextView tvElectricity;

    public final DrawableTextView tvFollow;

    public final TextView tvLikeCount;

    public final TextView tvName;

    public final AppCompatTextView tvOpenVip;

    public final AppCompatTextView tvOwnerHint;

    public final BLTextView tvStone;

    public final BLTextView tvUid;

    public final TextView tvVipSubtitle;

    public final TextView tvVipTitle;

    /**
     * The only field declared as plain View; DetailPageBinding2 fills it from slot 31.
     */
    public final View bottomBar;

    /**
     * In DetailPageBinding2 this comes from slot 48, the last id in sViewIds.
     */
    public final BLView viewRedDot;

    /**
     * The last parameter, yet slot 30 in DetailPageBinding2, so field order and slot order differ.
     */
    public final ViewPager2 viewPager;

    /**
     * Arguments are matched only by position, and runs of them share a type, such as the seven
     * LinearLayout parameters from layoutMineTools to tabRow. A misordered call still compiles.
     */
    public TabPagerBinding5(Object _bindingComponent,
                            View _root,
                            int _localFieldCount,
                            AppBarLayout appBarLayout,
                            BLTextView btnChat,
                            BLLinearLayout btnFollow,
                            BLFrameLayout btnPreview,
                            ImageView avatarImage,
                            CircleImageView ivAvatar,
                            ImageView ivEdit,
                            ImageView ivFollowIcon,
                            BLFrameLayout ivFuli,
                            BLImageView ivLike,
                            ImageView ivOwnerHint,
                            BLImageView ivSetting,
                            BLImageView ivShare,
                            ImageView ivUnlimited,
                            ImageView ivVipBadge,
                            ImageView ivVipStone,
                            ImageView ivYearVipFrame,
                            LinearLayout layoutMineTools,
                            LinearLayout layoutVip,
                            LinearLayout layoutVipEntry,
                            LinearLayout layoutVisitorActions,
                            LinearLayout layoutVisitorBar,
                            LinearLayout infoRow,
                            LinearLayout tabRow,
                            BLLinearLayout actionLayout,
                            LinearLayout bottomLayout,
                            BLRelativeLayout contentLayout,
                            ItemInfoBinding2 titleBar,
                            TabLayout tabLayout,
                            TextView tv1,
                            TextView tv1Desc,
                            TextView tv2,
                            TextView tv2Desc,
                            TextView tv3,
                            TextView ipText,
                            TextView tvElectricity,
                            DrawableTextView tvFollow,
                            TextView tvLikeCount,
                            TextView tvName,
                            AppCompatTextView tvOpenVip,
                            AppCompatTextView tvOwnerHint,
                            BLTextView tvStone,
                            BLTextView tvUid,
                            TextView tvVipSubtitle,
                            TextView tvVipTitle,
                            View bottomBar,
                            BLView viewRedDot,
                            ViewPager2 viewPager) {
        // Must come first in Java; DetailPageBinding2 passes a local field count of 1 here.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked for null. DetailPageBinding2 later calls methods on avatarImage,
        // tabRow and titleBar, so those three cannot be null there.
        this.appBarLayout = appBarLayout;
        this.btnChat = btnChat;
        this.btnFollow = btnFollow;
        this.btnPreview = btnPreview;
        this.avatarImage = avatarImage;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.ivFollowIcon = ivFollowIcon;
        this.ivFuli = ivFuli;
        this.ivLike = ivLike;
        this.ivOwnerHint = ivOwnerHint;
        this.ivSetting = ivSetting;
        this.ivShare = ivShare;
        this.ivUnlimited = ivUnlimited;
        this.ivVipBadge = ivVipBadge;
        this.ivVipStone = ivVipStone;
        this.ivYearVipFrame = ivYearVipFrame;
        this.layoutMineTools = layoutMineTools;
        this.layoutVip = layoutVip;
        this.layoutVipEntry = layoutVipEntry;
        this.layoutVisitorActions = layoutVisitorActions;
        this.layoutVisitorBar = layoutVisitorBar;
        this.infoRow = infoRow;
        this.tabRow = tabRow;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        // Assigned before any subclass code runs, so a subclass constructor can register it as
        // soon as super returns.
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.tv1 = tv1;
        this.tv1Desc = tv1Desc;
        this.tv2 = tv2;
        this.tv2Desc = tv2Desc;
        this.tv3 = tv3;
        this.ipText = ipText;
        this.tvElectricity = tvElectricity;
        this.tvFollow = tvFollow;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
        this.tvOpenVip = tvOpenVip;
        this.tvOwnerHint = tvOwnerHint;
        this.tvStone = tvStone;
        this.tvUid = tvUid;
        this.tvVipSubtitle = tvVipSubtitle;
        this.tvVipTitle = tvVipTitle;
        this.bottomBar = bottomBar;
        this.viewRedDot = viewRedDot;
        // Every field is final, so each reference is set exactly once here and never changes after
        // construction.
        this.viewPager = viewPager;
    }
}
