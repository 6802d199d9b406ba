/*
 * Holds final references to every view and nested binding of a chat screen layout, all handed over
 * in one long constructor call by a concrete subclass. The class has no binding logic: the
 * subclass decides which inflated view goes to which parameter, and this constructor stores each
 * one in the field of the same name. Many parameters share a type, so the compiler cannot catch a
 * view passed in the wrong position, and the parameter order here and in the subclass must change
 * together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.view.StatusBarHeightView;

import net.center.blurview.ShapeBlurView;

/**
 * Abstract holder for the world chat screen (fragment_group_chat): 48 views plus two nested bindings,
 * privateMask and channelDrawer. Fields are named as GroupChatFragment reads them; the rest keep generic names.
 * Every field is final and assigned once in the constructor.
 */
public abstract class MainBinding extends ViewDataBinding {
  /**
   * statusBarTop and statusBarBottom share the StatusBarHeightView type, so only their order in
   * the constructor keeps them apart.
   */
  @NonNull
  public final StatusBarHeightView statusBarTop;

  @NonNull
  public final StatusBarHeightView statusBarBottom;

  @NonNull
  public final ShapeBlurView blurView;

  /**
   * privateMask is a nested binding, not a view. Its own views are reached through it.
   */
  @NonNull
  public final MineStatsBaseBinding privateMask;

  /**
   * channelDrawer is likewise a nested binding rather than a view.
   */
  @NonNull
  public final HeaderBarBinding channelDrawer;

  /**
   * Typed as AppCompatEditText, so callers get EditText methods such as getText() without a cast.
   */
  @NonNull
  public final AppCompatEditText etInputMsg;

  /**
   * btnBack, flScrollToBtm and flBottom are BLFrameLayout, whereas btnBackTitle is a plain
   * FrameLayout.
   */
  @NonNull
  public final BLFrameLayout btnBack;

  @NonNull
  public final BLFrameLayout flScrollToBtm;

  @NonNull
  public final FrameLayout btnBackTitle;

  @NonNull
  public final BLFrameLayout flBottom;

  /**
   * Nine ImageView fields run from ivBack to ivBg; they share one type, so a swap in the
   * constructor call compiles unnoticed.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTitle;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivChannelMenu;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivScrollToBtm;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivBg;

  /**
   * A plain LinearLayout, unlike llInput and the other BLLinearLayout fields.
   */
  @NonNull
  public final LinearLayout llAiAvatars;

  @NonNull
  public final BLLinearLayout llInput;

  /**
   * Held as a DrawerLayout, so callers can use its drawer methods, such as openDrawer, without a
   * cast; channelDrawer, by contrast, is a binding, not a view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout leftPanel;

  /**
   * llChannelInfo, llInvite, llScrollToOldMsg, llScrollToNewMsg, llGroupIntroTips and llInput are
   * BLLinearLayout, while leftPanel, scrollPanel and listPanel are plain LinearLayout.
   */
  @NonNull
  public final BLLinearLayout llChannelInfo;

  @NonNull
  public final BLLinearLayout llInvite;

  @NonNull
  public final BLLinearLayout llScrollToOldMsg;

  @NonNull
  public final BLLinearLayout llScrollToNewMsg;

  @NonNull
  public final LinearLayout scrollPanel;

  @NonNull
  public final LinearLayout listPanel;

  /**
   * Typed as the Material LinearProgressIndicator rather than a generic progress bar, so its
   * Material API is available without a cast.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * rlShowChannelDrawer and errorLayout are both RelativeLayout, so nothing but position separates them.
   */
  @NonNull
  public final RelativeLayout rlShowChannelDrawer;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final BLLinearLayout llGroupIntroTips;

  /**
   * tabLayout and viewPager are separate fields, and nothing in this class links tabs to pages;
   * callers must connect them.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Text fields mix two types: tvJoin, tvCost, tvInvite, tvOldMsgCount, tvNewMsgCount and
   * chipThree are BLTextView, and the rest are plain TextView.
   */
  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final BLTextView tvJoin;

  @NonNull
  public final BLTextView tvCost;

  @NonNull
  public final BLTextView tvInvite;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvAiCount;

  @NonNull
  public final BLTextView tvOldMsgCount;

  @NonNull
  public final BLTextView tvNewMsgCount;

  @NonNull
  public final BLTextView chipThree;

  @NonNull
  public final TextView tvGroupIntro;

  /**
   * viewDivider and viewUnreadDot are typed only as View, so anything beyond the View API needs a
   * cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewPrivateMask is a third RelativeLayout next to rlShowChannelDrawer and errorLayout, and it
   * is a view distinct from the privateMask binding.
   */
  @NonNull
  public final RelativeLayout viewPrivateMask;

  /**
   * A BLView, unlike the two plain View fields.
   */
  @NonNull
  public final BLView viewBgMask;

  @NonNull
  public final View viewUnreadDot;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarHeightView statusBarTop, StatusBarHeightView statusBarBottom, ShapeBlurView blurView,
      MineStatsBaseBinding privateMask, HeaderBarBinding channelDrawer, AppCompatEditText etInputMsg,
      BLFrameLayout btnBack, BLFrameLayout flScrollToBtm, FrameLayout btnBackTitle,
      BLFrameLayout flBottom, ImageView ivBack, ImageView ivBackTitle, ImageView ivSetting,
      ImageView ivSend, ImageView ivChannelMenu, ImageView ivMember, ImageView ivScrollToBtm,
      ImageView ivOnline, ImageView ivBg, LinearLayout llAiAvatars,
      BLLinearLayout llInput, DrawerLayout drawerLayout, LinearLayout leftPanel,
      BLLinearLayout llChannelInfo, BLLinearLayout llInvite, BLLinearLayout llScrollToOldMsg,
      BLLinearLayout llScrollToNewMsg, LinearLayout scrollPanel, LinearLayout listPanel,
      LinearProgressIndicator progressBar, RelativeLayout rlShowChannelDrawer,
      RelativeLayout errorLayout, BLLinearLayout llGroupIntroTips, TabLayout tabLayout, TextView tvGroupName,
      BLTextView tvJoin, BLTextView tvCost, BLTextView tvInvite, TextView tvChannelName,
      TextView tvMemberCount, TextView tvAiCount, BLTextView tvOldMsgCount, BLTextView tvNewMsgCount,
      BLTextView chipThree, TextView tvGroupIntro, View viewDivider, ViewPager2 viewPager,
      RelativeLayout viewPrivateMask, BLView viewBgMask, View viewUnreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarTop = statusBarTop;
    this.statusBarBottom = statusBarBottom;
    this.blurView = blurView;
    this.privateMask = privateMask;
    this.channelDrawer = channelDrawer;
    this.etInputMsg = etInputMsg;
    this.btnBack = btnBack;
    this.flScrollToBtm = flScrollToBtm;
    this.btnBackTitle = btnBackTitle;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivBackTitle = ivBackTitle;
    this.ivSetting = ivSetting;
    this.ivSend = ivSend;
    this.ivChannelMenu = ivChannelMenu;
    this.ivMember = ivMember;
    this.ivScrollToBtm = ivScrollToBtm;
    this.ivOnline = ivOnline;
    this.ivBg = ivBg;
    this.llAiAvatars = llAiAvatars;
    this.llInput = llInput;
    this.drawerLayout = drawerLayout;
    this.leftPanel = leftPanel;
    this.llChannelInfo = llChannelInfo;
    this.llInvite = llInvite;
    this.llScrollToOldMsg = llScrollToOldMsg;
    this.llScrollToNewMsg = llScrollToNewMsg;
    this.scrollPanel = scrollPanel;
    this.listPanel = listPanel;
    this.progressBar = progressBar;
    this.rlShowChannelDrawer = rlShowChannelDrawer;
    this.errorLayout = errorLayout;
    this.llGroupIntroTips = llGroupIntroTips;
    this.tabLayout = tabLayout;
    this.tvGroupName = tvGroupName;
    this.tvJoin = tvJoin;
    this.tvCost = tvCost;
    this.tvInvite = tvInvite;
    this.tvChannelName = tvChannelName;
    this.tvMemberCount = tvMemberCount;
    this.tvAiCount = tvAiCount;
    this.tvOldMsgCount = tvOldMsgCount;
    this.tvNewMsgCount = tvNewMsgCount;
    this.chipThree = chipThree;
    this.tvGroupIntro = tvGroupIntro;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
    this.viewPrivateMask = viewPrivateMask;
    this.viewBgMask = viewBgMask;
    this.viewUnreadDot = viewUnreadDot;
  }
}
