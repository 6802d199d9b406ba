/*
 * Abstract binding for a settings screen that exposes sixteen SettingItemBinding rows, one
 * ItemInfoBinding2 title layout and three TextViews. The rows and the title are bindings of
 * included layouts rather than views, so values are set through those bindings.
 * ProfileSettingsBindingImpl pushes titles and flags into them during its executeBindings. All
 * twenty fields are final and are set once, by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileSettingsBinding extends ViewDataBinding {
    /**
     * titleItem is a settings row like the other fifteen and is separate from titleLayout further
     * down.
     */
    public final SettingItemBinding titleItem;

    public final SettingItemBinding avatarItem;

    public final SettingItemBinding recordItem;

    public final SettingItemBinding blacklistItem;

    public final SettingItemBinding inviteItem;

    public final SettingItemBinding genderItem;

    public final SettingItemBinding inviteCodeItem;

    public final SettingItemBinding verifyItem;

    public final SettingItemBinding passwordItem;

    public final SettingItemBinding nicknameItem;

    public final SettingItemBinding bioItem;

    public final SettingItemBinding regionItem;

    public final SettingItemBinding usernameItem;

    public final SettingItemBinding birthdayItem;

    public final SettingItemBinding phoneItem;

    public final SettingItemBinding emailItem;

    public final TextView footnoteText;

    public final ItemInfoBinding2 titleLayout;

    public final TextView hintText;

    public final TextView valueText;

    /**
     * Arguments are assigned by position: the sixteen row bindings come first in field order, then
     * the footnote text, the title layout, the hint text and the value text. The sixteen row
     * parameters share one type, so a caller that lists them in another order still compiles but
     * gives each field the wrong row. ProfileSettingsBindingImpl, for instance, passes slot 16
     * first, so that slot becomes titleItem.
     */
    public ProfileSettingsBinding(Object obj, View view, int i, SettingItemBinding settingItemBinding,
                                  SettingItemBinding settingItemBinding2, SettingItemBinding settingItemBinding3, SettingItemBinding settingItemBinding4,
                                  SettingItemBinding settingItemBinding5, SettingItemBinding settingItemBinding6, SettingItemBinding settingItemBinding7,
                                  SettingItemBinding settingItemBinding8, SettingItemBinding settingItemBinding9, SettingItemBinding settingItemBinding10,
                                  SettingItemBinding settingItemBinding11, SettingItemBinding settingItemBinding12, SettingItemBinding settingItemBinding13,
                                  SettingItemBinding settingItemBinding14, SettingItemBinding settingItemBinding15, SettingItemBinding settingItemBinding16,
                                  TextView textView, ItemInfoBinding2 itemInfoBinding2,
                                  TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleItem = settingItemBinding;
        this.avatarItem = settingItemBinding2;
        this.recordItem = settingItemBinding3;
        this.blacklistItem = settingItemBinding4;
        this.inviteItem = settingItemBinding5;
        this.genderItem = settingItemBinding6;
        this.inviteCodeItem = settingItemBinding7;
        this.verifyItem = settingItemBinding8;
        this.passwordItem = settingItemBinding9;
        this.nicknameItem = settingItemBinding10;
        this.bioItem = settingItemBinding11;
        this.regionItem = settingItemBinding12;
        this.usernameItem = settingItemBinding13;
        this.birthdayItem = settingItemBinding14;
        this.phoneItem = settingItemBinding15;
        this.emailItem = settingItemBinding16;
        this.footnoteText = textView;
        this.titleLayout = itemInfoBinding2;
        this.hintText = textView2;
        this.valueText = textView3;
    }
}
