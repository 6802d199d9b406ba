package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * A row of the settings page (ui/main/mine/setting/SettingFragment.kt): its title, the value on the
 * right (setValue, setValueColor) and the switch of the push row. The page gives each row its label.
 */
public abstract class SettingRowBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView valueText;
  public final SwitchCompat switchView;
  public String label;
  public String value;
  public Integer valueColor;

  public SettingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView valueText, SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.valueText = valueText;
    this.switchView = switchView;
  }

  public abstract void setLabel(String label);

  public abstract void setValue(String value);

  public abstract void setValueColor(Integer valueColor);
}
