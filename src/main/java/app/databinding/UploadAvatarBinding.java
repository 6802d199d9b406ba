package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (UploadAvatarFragment.kt).
 */
public abstract class UploadAvatarBinding extends ViewDataBinding {
  public final LinearLayout titleBar;

  public UploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
