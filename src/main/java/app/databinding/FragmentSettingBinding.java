/*
 * Holds final references to the setting screen's ten rows, which are included row bindings rather
 * than plain views, plus the version text and the log-out and unbind buttons. The subclass
 * supplies them once from its lookup, registers the rows as its children and gives each row its
 * label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/main/mine/setting/SettingFragment.kt): ten setting rows (item_setting_row
 * includes), the version text and the log-out and unbind buttons.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Each row is a child binding. Its own views are reached through it, not through this class.
   */
  public final SettingRowBinding chatHistoryItem;
  public final SettingRowBinding pushItem;
  public final SettingRowBinding phoneItem;
  public final SettingRowBinding wechatItem;
  public final SettingRowBinding userAgreementItem;
  public final SettingRowBinding privacyAgreementItem;
  public final SettingRowBinding paymentAgreementItem;
  public final SettingRowBinding secondaryPageItem;
  public final SettingRowBinding checkUpdateItem;
  public final SettingRowBinding deleteAccountItem;
  public final TextView versionText;
  public final TextView logoutButton;
  public final TextView unbindButton;

  /**
   * Arguments are positional. The subclass passes slots 2 to 11 for the rows and then slots 12 to
   * 14, so order here must match its casts.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingRowBinding chatHistoryItem,
      SettingRowBinding pushItem,
      SettingRowBinding phoneItem,
      SettingRowBinding wechatItem,
      SettingRowBinding userAgreementItem,
      SettingRowBinding privacyAgreementItem,
      SettingRowBinding paymentAgreementItem,
      SettingRowBinding secondaryPageItem,
      SettingRowBinding checkUpdateItem,
      SettingRowBinding deleteAccountItem,
      TextView versionText,
      TextView logoutButton,
      TextView unbindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatHistoryItem = chatHistoryItem;
    this.pushItem = pushItem;
    this.phoneItem = phoneItem;
    this.wechatItem = wechatItem;
    this.userAgreementItem = userAgreementItem;
    this.privacyAgreementItem = privacyAgreementItem;
    this.paymentAgreementItem = paymentAgreementItem;
    this.secondaryPageItem = secondaryPageItem;
    this.checkUpdateItem = checkUpdateItem;
    this.deleteAccountItem = deleteAccountItem;
    this.versionText = versionText;
    this.logoutButton = logoutButton;
    this.unbindButton = unbindButton;
  }
}
