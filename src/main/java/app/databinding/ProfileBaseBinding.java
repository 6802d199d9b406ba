/*
 * Holds the 61 views of one layout as final public fields so callers reach them without id
 * lookups. The single constructor takes three ViewDataBinding arguments, then one view per field
 * in field declaration order, and assigns each once. A concrete subclass looks the views up and
 * must pass them in exactly that order. Many parameters share a type, and nothing here checks
 * which view arrives where.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

  /**
   * frameFirst to frameFourth share BLFrameLayout, so only constructor position separates them.
   */
  public final BLFrameLayout frameFirst;

  public final BLFrameLayout frameSecond;

  public final BLFrameLayout frameThird;

  public final BLFrameLayout frameFourth;

  public final BLLinearLayout headerLayout;

  /**
   * avatarImage, badgeImage, levelImage, iconImage and vipIcon are all ImageView, as are vipBadge
   * and the iv-prefixed fields further down. Swapped arguments among them still compile.
   */
  public final ImageView avatarImage;

  /**
   * avatarCircle, miniAvatar and ownerAvatar are the three CircleImageView fields.
   */
  public final CircleImageView avatarCircle;

  /**
   * coverImage and bannerImage share BLImageView.
   */
  public final BLImageView coverImage;

  public final ImageView badgeImage;

  public final ImageView levelImage;

  /**
   * gifEffect and gifBadge are GifImageView views from the pl.droidsonroids.gif library, which
   * displays animated GIFs.
   */
  public final GifImageView gifEffect;

  public final BLImageView bannerImage;

  public final GifImageView gifBadge;

  public final ImageView iconImage;

  public final CircleImageView miniAvatar;

  public final CircleImageView ownerAvatar;

  public final ImageView vipIcon;

  /**
   * nameRow, infoRow and tagRow share LinearLayout with statsRow, giftRow, rankRow, medalRow,
   * footerRow and llSendMsg. headerLayout, followRow and fansRow are the BLLinearLayout ones.
   */
  public final LinearLayout nameRow;

  public final LinearLayout infoRow;

  public final LinearLayout tagRow;

  public final BLLinearLayout followRow;

  public final BLLinearLayout fansRow;

  public final LinearLayout statsRow;

  public final LinearLayout giftRow;

  public final LinearLayout rankRow;

  public final LinearLayout medalRow;

  /**
   * topBar, rlSendBg and rlTextContentBg are plain RelativeLayout; bottomBar alone is a
   * BLRelativeLayout.
   */
  public final RelativeLayout topBar;

  public final BLRelativeLayout bottomBar;

  public final LinearLayout footerRow;

  /**
   * Nine BLTextView fields run from nicknameText to visitCountText, and bioText is the single
   * ExpandableTextView among them.
   */
  public final BLTextView nicknameText;

  public final BLTextView idText;

  public final BLTextView genderText;

  public final BLTextView ageText;

  public final ExpandableTextView bioText;

  public final BLTextView followCountText;

  public final BLTextView fansCountText;

  public final BLTextView likeCountText;

  public final BLTextView postCountText;

  public final BLTextView visitCountText;

  /**
   * divider is typed only as View, as is voiceDotView, so callers must cast for anything beyond
   * View methods.
   */
  public final View divider;
  /**
   * From here on, types are spelled with full android.widget or android.view names. They are the
   * same classes as the imported ones, so ivAvatar has the same type as avatarImage.
   */
  public final android.widget.FrameLayout avatarLayout;

  /**
   * flVoiceMsg joins avatarLayout, sendAvatarLayout, yearAvatarLayout and yearVipFrame as the
   * plain FrameLayout fields, separate from the four BLFrameLayout frames above.
   */
  public final android.widget.FrameLayout flVoiceMsg;

  public final android.widget.ImageView ivAvatar;

  public final android.widget.ImageView ivDislike;

  public final android.widget.ImageView ivLike;

  public final android.widget.ImageView ivFastForward;

  public final android.widget.ImageView ivReGen;

  public final android.widget.ImageView ivUserAvatar;

  public final android.widget.ImageView ivUserAvatarYear;

  public final android.widget.LinearLayout llSendMsg;

  public final android.widget.RelativeLayout rlSendBg;

  public final android.widget.RelativeLayout rlTextContentBg;

  public final android.widget.FrameLayout sendAvatarLayout;

  /**
   * tvContent, tvMemory, tvMsg and tvSendMsg are the only plain TextView fields; every other text
   * field is a BLTextView or the ExpandableTextView.
   */
  public final android.widget.TextView tvContent;

  public final android.widget.TextView tvMemory;

  public final android.widget.TextView tvMsg;

  public final android.widget.TextView tvSendMsg;

  public final android.widget.ImageView vipBadge;

  public final android.view.View voiceDotView;

  public final android.widget.FrameLayout yearAvatarLayout;

  public final android.widget.FrameLayout yearVipFrame;


  /**
   * Takes 61 views after the three base arguments and stores each without checks. A null argument
   * leaves its field null, and a view passed twice ends up in two fields.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout frameFirst, BLFrameLayout frameSecond, BLFrameLayout frameThird,
      BLFrameLayout frameFourth, BLLinearLayout headerLayout, ImageView avatarImage,
      CircleImageView avatarCircle, BLImageView coverImage, ImageView badgeImage,
      ImageView levelImage, GifImageView gifEffect, BLImageView bannerImage, GifImageView gifBadge,
      ImageView iconImage, CircleImageView miniAvatar, CircleImageView ownerAvatar,
      ImageView vipIcon, LinearLayout nameRow, LinearLayout infoRow, LinearLayout tagRow,
      BLLinearLayout followRow, BLLinearLayout fansRow, LinearLayout statsRow,
      LinearLayout giftRow, LinearLayout rankRow, LinearLayout medalRow, RelativeLayout topBar,
      BLRelativeLayout bottomBar, LinearLayout footerRow, BLTextView nicknameText,
      BLTextView idText, BLTextView genderText, BLTextView ageText, ExpandableTextView bioText,
      BLTextView followCountText, BLTextView fansCountText, BLTextView likeCountText,
      BLTextView postCountText, BLTextView visitCountText, View divider, android.widget.FrameLayout avatarLayout, android.widget.FrameLayout flVoiceMsg, android.widget.ImageView ivAvatar, android.widget.ImageView ivDislike, android.widget.ImageView ivLike, android.widget.ImageView ivFastForward, android.widget.ImageView ivReGen, android.widget.ImageView ivUserAvatar, android.widget.ImageView ivUserAvatarYear, android.widget.LinearLayout llSendMsg, android.widget.RelativeLayout rlSendBg, android.widget.RelativeLayout rlTextContentBg, android.widget.FrameLayout sendAvatarLayout, android.widget.TextView tvContent, android.widget.TextView tvMemory, android.widget.TextView tvMsg, android.widget.TextView tvSendMsg, android.widget.ImageView vipBadge, android.view.View voiceDotView, android.widget.FrameLayout yearAvatarLayout, android.widget.FrameLayout yearVipFrame) {
    // The base arguments go straight to ViewDataBinding; the local field count sets how many
    // observable fields it can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.avatarCircle = avatarCircle;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.levelImage = levelImage;
    this.gifEffect = gifEffect;
    this.bannerImage = bannerImage;
    this.gifBadge = gifBadge;
    this.iconImage = iconImage;
    this.miniAvatar = miniAvatar;
    this.ownerAvatar = ownerAvatar;
    this.vipIcon = vipIcon;
    this.nameRow = nameRow;
    this.infoRow = infoRow;
    this.tagRow = tagRow;
    this.followRow = followRow;
    this.fansRow = fansRow;
    this.statsRow = statsRow;
    this.giftRow = giftRow;
    this.rankRow = rankRow;
    this.medalRow = medalRow;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.footerRow = footerRow;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.genderText = genderText;
    this.ageText = ageText;
    this.bioText = bioText;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.postCountText = postCountText;
    this.visitCountText = visitCountText;
    this.divider = divider;
    this.avatarLayout = avatarLayout;
    this.flVoiceMsg = flVoiceMsg;
    this.ivAvatar = ivAvatar;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivFastForward = ivFastForward;
    this.ivReGen = ivReGen;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarYear = ivUserAvatarYear;
    this.llSendMsg = llSendMsg;
    this.rlSendBg = rlSendBg;
    this.rlTextContentBg = rlTextContentBg;
    this.sendAvatarLayout = sendAvatarLayout;
    this.tvContent = tvContent;
    this.tvMemory = tvMemory;
    this.tvMsg = tvMsg;
    this.tvSendMsg = tvSendMsg;
    this.vipBadge = vipBadge;
    this.voiceDotView = voiceDotView;
    this.yearAvatarLayout = yearAvatarLayout;
    this.yearVipFrame = yearVipFrame;
  }
}
