/*
 * Holds the six views of a panel (a title, three texts, an action button and its outer layout) as
 * final fields that the constructor sets once; it has no variables and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * A panel of four texts and an action button.
 */
public abstract class StatsPanelBaseBinding extends ViewDataBinding {
  /**
   * BLTextView and BLLinearLayout come from the imported background library.
   */
  public final BLTextView actionButton;
  public final BLLinearLayout rootLayout;
  public final TextView textOne;
  public final TextView textTwo;
  public final TextView textThree;
  public final TextView titleText;

  public StatsPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView actionButton, BLLinearLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.titleText = titleText;
  }
}
