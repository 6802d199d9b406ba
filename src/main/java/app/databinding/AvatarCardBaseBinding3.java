/*
 * Keeps three views of an avatar card layout (a frame, a circular image and a relative-layout
 * container) as public final fields. A subclass supplies the already-found views and this class
 * only stores them in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRelativeLayout;

public abstract class AvatarCardBaseBinding3 extends ViewDataBinding {
  public final BLFrameLayout rootFrame;

  public final CircleImageView avatarImage;

  public final BLRelativeLayout infoContainer;

  public AvatarCardBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout rootFrame, CircleImageView avatarImage, BLRelativeLayout infoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.avatarImage = avatarImage;
    this.infoContainer = infoContainer;
  }
}
