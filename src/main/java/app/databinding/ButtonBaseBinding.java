/*
 * Abstract base binding that holds final references to six views (an icon, two containers, two
 * buttons and a message text) supplied by a concrete subclass's constructor. It adds no binding
 * logic of its own; the superclass receives the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final BLLinearLayout leftContainer;

  public final BLLinearLayout rightContainer;

  public final BLTextView primaryButton;

  public final BLTextView secondaryButton;

  public final TextView messageView;

  public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BLLinearLayout leftContainer, BLLinearLayout rightContainer,
      BLTextView primaryButton, BLTextView secondaryButton, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageView = messageView;
  }
}
