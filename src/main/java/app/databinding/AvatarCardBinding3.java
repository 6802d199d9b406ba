/*
 * Holds the four views of an avatar card for a data binding: a framed container, a circular avatar
 * image and two text views. The constructor hands the binding setup to ViewDataBinding, then
 * stores each view reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;

public abstract class AvatarCardBinding3 extends ViewDataBinding {
  public final BLFrameLayout cardFrame;

  public final CircleImageView avatarImage;

  public final TextView nameText;

  public final TextView descText;

  public AvatarCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BLFrameLayout cardFrame, CircleImageView avatarImage, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.descText = descText;
  }
}
