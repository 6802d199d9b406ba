/*
 * Holds a profile screen's views and four nested bindings as final fields. A subclass constructor
 * sets them once, passing them in the declared parameter order, which matches the field order one
 * for one. No binding logic lives here: rebinding, variables and field changes are left to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding3 extends ViewDataBinding {
    public final android.widget.ImageView topImage;
    public final com.zhpan.bannerview.BannerViewPager bannerPager;
    public final android.widget.FrameLayout topContainer;
    /**
     * Top, middle and bottom cards share the type AvatarCardBaseBinding. A subclass that passes
     * them in the wrong order still compiles and swaps the cards.
     */
    public final app.databinding.AvatarCardBaseBinding zeroMoneyTop;
    public final app.databinding.AvatarCardBaseBinding zeroMoneyMid;
    public final app.databinding.AvatarCardBaseBinding zeroMoneyBottom;
    public final android.widget.ImageView ivAiId;
    public final com.meg7.widget.CircleImageView ivAvatarUser;
    public final android.widget.LinearLayout infoLayout;
    public final com.noober.background.view.BLLinearLayout llWorldView;
    public final android.widget.LinearLayout llStory;
    public final com.noober.background.view.BLLinearLayout tabLayout;
    public final com.noober.background.view.BLLinearLayout llUser;
    public final com.noober.background.view.BLLinearLayout footerLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.noober.background.view.BLRelativeLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.welledor.huanhuan.view.ObservableScrollView scrollView;
    /**
     * A nested binding, not a view. This class makes no setContainedBinding call on it or on the
     * three avatar cards, so any chaining of their passes falls to the subclass.
     */
    public final app.databinding.ItemInfoBinding2 titleBinding;
    public final com.noober.background.view.BLTextView tvAddFriend;
    public final com.noober.background.view.BLTextView tvLike;
    /**
     * Nine fields share the plain TextView type, so their places in the parameter list are the
     * only thing that tells them apart.
     */
    public final android.widget.TextView nameText;
    public final android.widget.TextView levelText;
    public final android.widget.TextView idText;
    public final com.noober.background.view.BLTextView editButton;
    public final com.welledor.huanhuan.view.DrawableTextView tagText;
    /**
     * introText and descText share one expandable text type, so, like the avatar cards, swapping
     * their arguments compiles without error.
     */
    public final com.ctetin.expandabletextviewlibrary.ExpandableTextView introText;
    public final android.widget.TextView tvAiId;
    public final android.widget.TextView followText;
    public final android.widget.TextView likeText;
    public final android.widget.TextView commentText;
    public final android.widget.TextView shareText;
    public final com.ctetin.expandabletextviewlibrary.ExpandableTextView descText;
    public final android.widget.TextView countText;
    public final android.view.View dividerView;
    public final com.noober.background.view.BLView overlayView;
    public final android.view.View spacerView;
    /**
     * tagsWrap and wlTagsWorld also share a type and rely on argument order alone.
     */
    public final am.widget.wraplayout.WrapLayout tagsWrap;
    public final am.widget.wraplayout.WrapLayout wlTagsWorld;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields
     * the subclass tracks; the value comes from the subclass.
     */
    public ProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView topImage
        , com.zhpan.bannerview.BannerViewPager bannerPager
        , android.widget.FrameLayout topContainer
        , app.databinding.AvatarCardBaseBinding zeroMoneyTop
        , app.databinding.AvatarCardBaseBinding zeroMoneyMid
        , app.databinding.AvatarCardBaseBinding zeroMoneyBottom
        , android.widget.ImageView ivAiId
        , com.meg7.widget.CircleImageView ivAvatarUser
        , android.widget.LinearLayout infoLayout
        , com.noober.background.view.BLLinearLayout llWorldView
        , android.widget.LinearLayout llStory
        , com.noober.background.view.BLLinearLayout tabLayout
        , com.noober.background.view.BLLinearLayout llUser
        , com.noober.background.view.BLLinearLayout footerLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.noober.background.view.BLRelativeLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.welledor.huanhuan.view.ObservableScrollView scrollView
        , app.databinding.ItemInfoBinding2 titleBinding
        , com.noober.background.view.BLTextView tvAddFriend
        , com.noober.background.view.BLTextView tvLike
        , android.widget.TextView nameText
        , android.widget.TextView levelText
        , android.widget.TextView idText
        , com.noober.background.view.BLTextView editButton
        , com.welledor.huanhuan.view.DrawableTextView tagText
        , com.ctetin.expandabletextviewlibrary.ExpandableTextView introText
        , android.widget.TextView tvAiId
        , android.widget.TextView followText
        , android.widget.TextView likeText
        , android.widget.TextView commentText
        , android.widget.TextView shareText
        , com.ctetin.expandabletextviewlibrary.ExpandableTextView descText
        , android.widget.TextView countText
        , android.view.View dividerView
        , com.noober.background.view.BLView overlayView
        , android.view.View spacerView
        , am.widget.wraplayout.WrapLayout tagsWrap
        , am.widget.wraplayout.WrapLayout wlTagsWorld
    ) {
        // Fields are assigned only after ViewDataBinding's constructor returns, and none is
        // checked for null, so a slot the subclass left null stays null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.bannerPager = bannerPager;
        this.topContainer = topContainer;
        this.zeroMoneyTop = zeroMoneyTop;
        this.zeroMoneyMid = zeroMoneyMid;
        this.zeroMoneyBottom = zeroMoneyBottom;
        this.ivAiId = ivAiId;
        this.ivAvatarUser = ivAvatarUser;
        this.infoLayout = infoLayout;
        this.llWorldView = llWorldView;
        this.llStory = llStory;
        this.tabLayout = tabLayout;
        this.llUser = llUser;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleBinding = titleBinding;
        this.tvAddFriend = tvAddFriend;
        this.tvLike = tvLike;
        this.nameText = nameText;
        this.levelText = levelText;
        this.idText = idText;
        this.editButton = editButton;
        this.tagText = tagText;
        this.introText = introText;
        this.tvAiId = tvAiId;
        this.followText = followText;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.descText = descText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.spacerView = spacerView;
        this.tagsWrap = tagsWrap;
        this.wlTagsWorld = wlTagsWorld;
    }

}
