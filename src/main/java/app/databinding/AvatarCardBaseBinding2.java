/*
 * Holds final references to seven views of one layout: two BLFrameLayouts, a plain FrameLayout, a
 * CircleImageView, a RelativeLayout, a TextView and a BLTextView. A subclass fills them from a
 * mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public abstract class AvatarCardBaseBinding2 extends ViewDataBinding {
  
  public final BLFrameLayout badgeLayout;
  
  public final FrameLayout photoContainer;
  
  public final BLFrameLayout ringLayout;
  
  public final CircleImageView avatarImage;
  
  public final RelativeLayout infoLayout;
  
  public final TextView nameText;
  
  public final BLTextView followButton;
  
  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each view once. The fields never change after construction, so a subclass must supply every
   * view here.
   */
  public AvatarCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout badgeLayout, FrameLayout photoContainer, BLFrameLayout ringLayout,
      CircleImageView avatarImage, RelativeLayout infoLayout, TextView nameText,
      BLTextView followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.photoContainer = photoContainer;
    this.ringLayout = ringLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.followButton = followButton;
  }
}
