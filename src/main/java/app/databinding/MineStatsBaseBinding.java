package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

/**
 * Final view references for the stats layout, fixed at construction.
 */
public abstract class MineStatsBaseBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final RoundImageView avatarImage;

  public final BLLinearLayout menuPanel;

  public final BLLinearLayout footerPanel;

  public final RelativeLayout headerContainer;

  public final RelativeLayout bodyContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView priceText;

  /**
   * Parameter order is the contract with the subclass. Moving a parameter silently swaps views of
   * the same type, such as the four TextViews, because no cast would fail.
   */
  public MineStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RoundImageView avatarImage, BLLinearLayout menuPanel,
      BLLinearLayout footerPanel, RelativeLayout headerContainer, RelativeLayout bodyContainer,
      TextView titleText, TextView subtitleText, TextView countText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.avatarImage = avatarImage;
    this.menuPanel = menuPanel;
    this.footerPanel = footerPanel;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.priceText = priceText;
  }
}
