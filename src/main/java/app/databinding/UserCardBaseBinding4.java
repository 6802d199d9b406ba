/*
 * Keeps ten views of a user card as public final fields: two frames, a cover image, left and right
 * avatars, a badge, left and right panels, a footer panel and a name text. A subclass passes the
 * found views to the constructor, which assigns each to its field in argument order. The fields
 * are final, so each reference is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public abstract class UserCardBaseBinding4 extends ViewDataBinding {
  public final BLFrameLayout topFrame;

  public final BLFrameLayout bottomFrame;

  public final BLImageView coverImage;

  public final CircleImageView leftAvatar;

  public final CircleImageView rightAvatar;

  public final ImageView badgeIcon;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final BLLinearLayout footerPanel;

  public final TextView nameText;

  /**
   * Several parameters pair up by type, such as topFrame and bottomFrame or leftAvatar and
   * rightAvatar; swapping a pair still compiles but crosses the views.
   */
  public UserCardBaseBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout topFrame, BLFrameLayout bottomFrame, BLImageView coverImage,
      CircleImageView leftAvatar, CircleImageView rightAvatar, ImageView badgeIcon,
      LinearLayout leftPanel, LinearLayout rightPanel, BLLinearLayout footerPanel,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.coverImage = coverImage;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.badgeIcon = badgeIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerPanel = footerPanel;
    this.nameText = nameText;
  }
}
