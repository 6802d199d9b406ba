/*
 * Holds typed references to an avatar block built from layouts, a RippleViewRound, a
 * RoundImageView, two image views, two BLTextViews, a BLRelativeLayout and four text views. A
 * subclass resolves each view from the inflated tree and passes all fifteen to the constructor,
 * which stores them in final fields in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.RippleViewRound;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class RippleAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * RippleViewRound and RoundImageView are the app's own view classes, imported from its view
   * packages rather than the platform.
   */
  @NonNull
  public final RippleViewRound rippleView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A container that uses the BL background class; relativeLayout above is the plain platform
   * RelativeLayout.
   */
  @NonNull
  public final BLRelativeLayout blRelativeLayout;

  @NonNull
  public final BLTextView blTextView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Fifteen views arrive in declaration order; this class does not check that the right view is
   * passed for each parameter.
   */
  public RippleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, RippleViewRound rippleView, RoundImageView roundImageView,
      ImageView imageView, ImageView imageView2, BLTextView blTextView, LinearLayout linearLayout,
      FrameLayout frameLayout, BLRelativeLayout blRelativeLayout, BLTextView blTextView2,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.rippleView = rippleView;
    this.roundImageView = roundImageView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.blTextView = blTextView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.blRelativeLayout = blRelativeLayout;
    this.blTextView2 = blTextView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.linearLayout2 = linearLayout2;
  }
}
