package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (DialogUtil.kt).
 */
public abstract class DialogTipsBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView messageView;

  public DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
  }
}
