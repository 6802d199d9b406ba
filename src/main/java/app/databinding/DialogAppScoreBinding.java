/*
 * Holds final references to the score dialog's six views so callers use them without an id lookup.
 * The rating view is the RatingBar from the app's own view package, not android.widget.RatingBar.
 * The subclass supplies all six once, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.welledor.huanhuan.view.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (HDialogUtils.kt).
 */
public abstract class DialogAppScoreBinding extends ViewDataBinding {
  public final TextView actionButton;
  public final TextView closeButton;
  public final EditText commentInput;
  public final RatingBar ratingBar;
  public final ImageView successIcon;
  public final TextView title;

  /**
   * The views are stored after superclass setup. A null argument stays null, because the fields
   * are final.
   */
  public DialogAppScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      TextView closeButton,
      EditText commentInput,
      RatingBar ratingBar,
      ImageView successIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.commentInput = commentInput;
    this.ratingBar = ratingBar;
    this.successIcon = successIcon;
    this.title = title;
  }
}
