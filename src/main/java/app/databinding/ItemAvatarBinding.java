/*
 * Holds typed references to six views of an avatar item layout, two of them CircleImageView and
 * two of them BL-prefixed views. The abstract class only stores what a concrete subclass hands to
 * its constructor; the binding logic lives in that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleImageView avatarFront;

  @NonNull
  public final CircleImageView avatarBack;

  @NonNull
  public final BLRelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLTextView actionText;

  /**
   * Passes the binding component, root and observable-field count up to ViewDataBinding, then
   * stores each view once; the fields are final, so a binding never changes which views it points
   * at.
   */
  public ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CircleImageView avatarFront, CircleImageView avatarBack,
      BLRelativeLayout headerLayout, TextView titleText, BLTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarFront = avatarFront;
    this.avatarBack = avatarBack;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.actionText = actionText;
  }
}
