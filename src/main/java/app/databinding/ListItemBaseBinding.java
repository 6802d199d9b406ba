/*
 * Holds eight views of a list row as final fields that the constructor sets once, in parameter
 * order: an action text, a check box, an image and five texts.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class ListItemBaseBinding extends ViewDataBinding {

  public final BLTextView actionText;

  public final CheckBox selectBox;

  public final ImageView ivModelIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView countText;

  public final TextView statusText;

  /**
   * The image parameter is named avatarImage but is stored in ivModelIcon. The five TextView
   * parameters are told apart only by their position.
   */
  public ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView actionText, CheckBox selectBox, ImageView avatarImage, TextView titleText,
      TextView subtitleText, TextView timeText, TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.selectBox = selectBox;
    this.ivModelIcon = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
  }
}
