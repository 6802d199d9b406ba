/*
 * Holds six views of a header item as final fields that a subclass assigns once through the
 * constructor: two icons, a rounded avatar and three LinearLayout bars. No behavior is added
 * beyond ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RoundImageView avatar;

  public final LinearLayout topBar;

  public final LinearLayout middleBar;

  public final LinearLayout bottomBar;

  /**
   * The three LinearLayout parameters share a type, so their order alone ties each bar to its
   * view.
   */
  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RoundImageView avatar, LinearLayout topBar,
      LinearLayout middleBar, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.avatar = avatar;
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
  }
}
