/*
 * Holds nine views of a recommendation panel: two option rows, each with its text and arrow image,
 * a loading row with its image, and a tip row. The constructor stores them as final fields in the
 * order the subclass passes its mapped slots, so the two lists change together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class StoryRecommendBinding extends ViewDataBinding {
  public final ImageView ivArrowFirst;
  public final ImageView ivArrowSecond;
  public final ImageView ivLoading;
  public final LinearLayout llLoading;
  public final LinearLayout llOptionFirst;
  public final LinearLayout llOptionSecond;
  public final LinearLayout llTip;
  public final TextView tvOptionFirst;
  public final TextView tvOptionSecond;

  /**
   * The subclass passes a local field count of 0, so the base class watches no observables for
   * this binding.
   */
  public StoryRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowFirst,
      ImageView ivArrowSecond,
      ImageView ivLoading,
      LinearLayout llLoading,
      LinearLayout llOptionFirst,
      LinearLayout llOptionSecond,
      LinearLayout llTip,
      TextView tvOptionFirst,
      TextView tvOptionSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowFirst = ivArrowFirst;
    this.ivArrowSecond = ivArrowSecond;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llOptionFirst = llOptionFirst;
    this.llOptionSecond = llOptionSecond;
    this.llTip = llTip;
    this.tvOptionFirst = tvOptionFirst;
    this.tvOptionSecond = tvOptionSecond;
  }
}
