package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * The long-press menu of a group message: eight option texts, the two option rows and their
 * panel, and the line between the rows; each set once in the constructor.
 */
public abstract class StatsBarBaseBinding extends ViewDataBinding {

  public final TextView ivEdit;

  public final TextView ivLike;

  public final TextView ivReGen;

  public final TextView ivUnLike;

  public final BLLinearLayout llOption1;

  public final BLLinearLayout llOption2;

  public final BLLinearLayout thirdContainer;

  public final TextView tvCopy;

  public final TextView tvDel;

  public final TextView tvRecall;

  public final TextView tvRevoke;

  public final View viewLine;

  /**
   * Eight parameters are TextViews and three are BLLinearLayouts, so position alone ties each to
   * its field. The fields follow the names the menu code reads (MessageListFragment.kt).
   */
  public StatsBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivEdit, TextView ivLike, TextView ivReGen, TextView ivUnLike,
      BLLinearLayout llOption1, BLLinearLayout llOption2, BLLinearLayout thirdContainer,
      TextView tvCopy, TextView tvDel, TextView tvRecall, TextView tvRevoke,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivReGen = ivReGen;
    this.ivUnLike = ivUnLike;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.thirdContainer = thirdContainer;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvRecall = tvRecall;
    this.tvRevoke = tvRevoke;
    this.viewLine = viewLine;
  }
}
