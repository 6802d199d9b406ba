package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/main/mine/SettingFragment.kt): four setting rows (item_common
 * includes) and the log-out button B.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
  public final SettingItemBinding v;
  public final SettingItemBinding x;
  public final SettingItemBinding y;
  public final SettingItemBinding z;
  public final View B;

  public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemBinding v,
      SettingItemBinding x,
      SettingItemBinding y,
      SettingItemBinding z,
      View B) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v = v;
    this.x = x;
    this.y = y;
    this.z = z;
    this.B = B;
  }
}
