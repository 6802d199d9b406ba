/*
 * Exposes nineteen views to callers: six ImageViews, two LinearLayouts, a TabLayout, nine
 * TextViews and a ViewPager2. The constructor stores each reference in turn after handing the
 * binding component, root and field count to ViewDataBinding. No nested binding is held.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (AIInfoFragment.kt).
 */
public abstract class FragmentAiInfoBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  public final ImageView ivAvatarUser;
  public final ImageView ivBack;
  public final ImageView ivBg;
  public final ImageView ivLevel;
  public final ImageView ivMore;
  public final LinearLayout llTalk;
  public final LinearLayout llUser;
  public final TabLayout tabLayout;
  public final TextView tvChat;
  public final TextView tvChatTotal;
  public final TextView tvFollow;
  public final TextView tvId;
  public final TextView tvLevel;
  public final TextView tvName;
  public final TextView tvPublisher;
  public final TextView tvStory;
  public final TextView tvUnfollow;
  public final ViewPager2 viewPager;

  /**
   * Parameters come in alphabetical order of field name, which FragmentAiInfoBindingImpl mirrors
   * as slots 1 to 19. Swapping two of the six ImageViews or nine TextViews still compiles and only
   * shows up as the wrong view on screen.
   */
  public FragmentAiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivAvatarUser,
      ImageView ivBack,
      ImageView ivBg,
      ImageView ivLevel,
      ImageView ivMore,
      LinearLayout llTalk,
      LinearLayout llUser,
      TabLayout tabLayout,
      TextView tvChat,
      TextView tvChatTotal,
      TextView tvFollow,
      TextView tvId,
      TextView tvLevel,
      TextView tvName,
      TextView tvPublisher,
      TextView tvStory,
      TextView tvUnfollow,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivAvatarUser = ivAvatarUser;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.ivMore = ivMore;
    this.llTalk = llTalk;
    this.llUser = llUser;
    this.tabLayout = tabLayout;
    this.tvChat = tvChat;
    this.tvChatTotal = tvChatTotal;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPublisher = tvPublisher;
    this.tvStory = tvStory;
    this.tvUnfollow = tvUnfollow;
    this.viewPager = viewPager;
  }
}
