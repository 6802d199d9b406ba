/*
 * Holds eighteen views of a profile header layout as public final fields: frames, containers,
 * several images and text views, and two buttons. A concrete subclass such as MineHeaderBinding
 * finds every view and passes it in a fixed order, and the constructor assigns each one to its
 * field. The class has no binding logic of its own, so it relies on the subclass for dirty
 * tracking and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class MineHeaderBaseBinding extends ViewDataBinding {
  public final BLFrameLayout headerFrame;

  public final BLRelativeLayout avatarContainer;

  public final LinearLayout infoLayout;

  public final BLFrameLayout bannerFrame;

  public final ImageView badgeIcon;

  public final ImageView levelIcon;

  public final RoundImageView coverImage;

  public final CircleImageView avatarImage;

  public final ImageView vipIcon;

  public final ImageView giftIcon;

  public final BLLinearLayout actionPanel;

  public final BLFrameLayout contentFrame;

  public final TextView nameText;

  public final TextView idText;

  public final TextView followText;

  public final BLTextView fansButton;

  public final TextView likeText;

  public final BLTextView chatButton;

  /**
   * Arguments are positional and many share a type, with three BLFrameLayout parameters and five
   * TextView ones. Reordering a same-typed pair still compiles but points the fields at the wrong
   * views, so this signature and every subclass call must change together.
   */
  public MineHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout headerFrame, BLRelativeLayout avatarContainer, LinearLayout infoLayout,
      BLFrameLayout bannerFrame, ImageView badgeIcon, ImageView levelIcon, RoundImageView coverImage,
      CircleImageView avatarImage, ImageView vipIcon, ImageView giftIcon, BLLinearLayout actionPanel,
      BLFrameLayout contentFrame, TextView nameText, TextView idText, TextView followText,
      BLTextView fansButton, TextView likeText, BLTextView chatButton) {
    // The superclass receives the root and local field count before any view field is set, so the
    // fields stay unassigned until after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.avatarContainer = avatarContainer;
    this.infoLayout = infoLayout;
    this.bannerFrame = bannerFrame;
    this.badgeIcon = badgeIcon;
    this.levelIcon = levelIcon;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.vipIcon = vipIcon;
    this.giftIcon = giftIcon;
    this.actionPanel = actionPanel;
    this.contentFrame = contentFrame;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.fansButton = fansButton;
    this.likeText = likeText;
    this.chatButton = chatButton;
  }
}
