package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (SettingFragment.kt).
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final TextView logoutButton;
  public final TextView unbindButton;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutButton,
      TextView unbindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.unbindButton = unbindButton;
  }
}
