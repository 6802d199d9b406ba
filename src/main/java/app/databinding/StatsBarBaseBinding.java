package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * Holds eight text views, three containers and a separator, each set once in the constructor.
 */
public abstract class StatsBarBaseBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final BLLinearLayout firstContainer;

  public final BLLinearLayout secondContainer;

  public final BLLinearLayout thirdContainer;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final TextView eighthText;

  public final View separator;

  /**
   * Eight parameters are TextViews and three are BLLinearLayouts, so position alone ties each to
   * its field. The numbering is not contiguous: fifthText comes after the three containers.
   */
  public StatsBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      BLLinearLayout firstContainer, BLLinearLayout secondContainer, BLLinearLayout thirdContainer,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.separator = separator;
  }
}
