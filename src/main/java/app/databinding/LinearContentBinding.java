/*
 * Holds typed references to a content block: a LinearLayout, a BLLinearLayout, five BLTextViews
 * and four TextViews, each stored in a final field by the constructor. The layout root has no
 * field here. FrameContentBindingImpl extends this class, keeps its own root field and sets
 * long-click copy on the third, fourth and fifth BLTextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class LinearContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BLLinearLayout blLinearLayout;

  @NonNull
  public final BLTextView firstBlTextView;

  @NonNull
  public final BLTextView secondBlTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * One of the three views that FrameContentBindingImpl passes to ViewHelper.setLongClickCopy on a
   * full rebind.
   */
  @NonNull
  public final BLTextView thirdBlTextView;

  @NonNull
  public final BLTextView fourthBlTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final BLTextView fifthBlTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Parameters are assigned in the same order they are declared; a subclass must pass views in
   * this order, whatever slots they come from.
   */
  public LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, BLLinearLayout blLinearLayout, BLTextView firstBlTextView,
      BLTextView secondBlTextView, TextView firstTextView, TextView secondTextView,
      BLTextView thirdBlTextView, BLTextView fourthBlTextView, TextView thirdTextView,
      BLTextView fifthBlTextView, TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.blLinearLayout = blLinearLayout;
    this.firstBlTextView = firstBlTextView;
    this.secondBlTextView = secondBlTextView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdBlTextView = thirdBlTextView;
    this.fourthBlTextView = fourthBlTextView;
    this.thirdTextView = thirdTextView;
    this.fifthBlTextView = fifthBlTextView;
    this.fourthTextView = fourthTextView;
  }

}
