/*
 * Holds eight views of a card as final fields: a FrameLayout, a BLFrameLayout, an ImageView, a
 * GifImageView, a BLLinearLayout and three TextViews. The constructor hands the bookkeeping to
 * ViewDataBinding and stores each view, so whatever builds this binding must pass the views in
 * exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import pl.droidsonroids.gif.GifImageView;

/**
 * The loading card: the playing animation, its status views and the message.
 */
public abstract class GifCardBaseBinding extends ViewDataBinding {
  public final FrameLayout playingView;
  public final BLFrameLayout dotView;
  public final ImageView statusIcon;
  public final GifImageView gifView;
  public final BLLinearLayout panelView;
  public final TextView stoppedView;
  public final TextView hintText;
  public final TextView messageText;

  /**
   * All eight parameters sit on one line, and the three TextViews come last, so their order is
   * easy to swap without the compiler noticing.
   */
  public GifCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playingView, BLFrameLayout dotView, ImageView statusIcon, GifImageView gifView, BLLinearLayout panelView, TextView stoppedView, TextView hintText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playingView = playingView;
    this.dotView = dotView;
    this.statusIcon = statusIcon;
    this.gifView = gifView;
    this.panelView = panelView;
    this.stoppedView = stoppedView;
    this.hintText = hintText;
    this.messageText = messageText;
  }
}
