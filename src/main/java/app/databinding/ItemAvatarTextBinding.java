/*
 * Holds the four views of an item layout as final fields that a subclass fills once through the
 * constructor: an icon, a rounded avatar, their container and a label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemAvatarTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RoundImageView avatar;

  public final BLLinearLayout container;

  public final TextView label;

  /**
   * Arguments are stored as given, and subclasses pass views already cast from the mapped array.
   */
  public ItemAvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RoundImageView avatar, BLLinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.avatar = avatar;
    this.container = container;
    this.label = label;
  }
}
