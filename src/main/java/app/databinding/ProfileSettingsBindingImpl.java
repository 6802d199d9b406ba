/*
 * Concrete settings binding that wires sixteen included row layouts and an included title layout,
 * gives them fixed titles and flags, and forwards each binding lifecycle call to them. The short
 * constructor maps twenty-two slots. The long constructor casts them into the parent's fields,
 * registers each included binding with setContainedBinding and ends with invalidateAll. The
 * resulting rebind reaches executeBindings, which applies the titles when the tested bit is set
 * and then flushes every child. hasPendingBindings reports true while this binding or any child
 * still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class ProfileSettingsBindingImpl extends ProfileSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdIndexes;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    /**
     * Starts at -1 with all bits set, so the 0x20000 test in executeBindings would pass even
     * before invalidateAll assigns it.
     */
    public long pendingFlags = -1L;
    
    static {
        // The 22 slots are laid out as follows: 0 is contentLayout, 1 is footerLayout, 2 is the
        // title include, 3 to 18 are the sixteen item_common includes, and 19 to 21 are the three
        // tagged TextViews. The same number is passed to mapBindings below.
        includeBindings = new ViewDataBinding.IncludedLayouts(22);
        // Index 0 includes the title bar, index 1 the sixteen setting rows
        includeBindings.setIncludes(0, new String[]{"item_title_layout"}, new int[]{2}, new int[]{R.layout.item_title_layout});
        String[] strArray = new String[]{"item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common", "item_common"};
        // These sixteen slot numbers pair position by position with the sixteen layout names and
        // layout ids in the neighbouring arrays, so the three arrays need equal lengths.
        int[] intArray = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        int[] intArray2 = new int[]{R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common, R.layout.item_common};
        includeBindings.setIncludes(1, strArray, intArray, intArray2);
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.settings_footnote_text, 19);
        viewIdIndexes.put(R.id.settings_value_text, 20);
        viewIdIndexes.put(R.id.settings_hint_text, 21);
    }
    
    public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includeBindings, viewIdIndexes));
    }
    
    @Override
    public void executeBindings() {
        long pendingFlags;
        // The flags are copied and zeroed under the lock, so an invalidateAll that arrives during
        // the pass is kept for the next pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // 0x20000 is set by invalidateAll()
        if ((pendingFlags & 0x20000L) != 0L) {
            // Titles come from string resources or literals, and some rows also get a divider,
            // compact, selected or count setting. These setters run before the executeBindingsOn
            // calls below, so any work they leave pending in a row runs in this same pass.
            // Example: after invalidateAll the copied flags are 0x20000 (131072), the test passes
            // and every setter runs. A later pass with flags 0 skips the setters but still flushes
            // the rows.
            this.titleItem.setTitle(getRoot().getResources().getString(R.string.setting_title));
            this.avatarItem.setTitle("头像");
            this.avatarItem.setCount(6);
            this.recordItem.setShowDivider(true);
            this.recordItem.setTitle("模型备案公示");
            this.blacklistItem.setTitle("黑名单");
            this.inviteItem.setTitle(getRoot().getResources().getString(R.string.setting_invite));
            this.genderItem.setShowDivider(true);
            this.genderItem.setTitle("性别");
            this.inviteCodeItem.setShowDivider(true);
            this.inviteCodeItem.setTitle("使用邀请码");
            this.verifyItem.setCompact(true);
            this.verifyItem.setTitle(getRoot().getResources().getString(R.string.setting_verify));
            this.passwordItem.setCompact(true);
            this.passwordItem.setTitle(getRoot().getResources().getString(R.string.setting_password));
            this.nicknameItem.setTitle("昵称");
            this.bioItem.setSelected(true);
            this.bioItem.setTitle(getRoot().getResources().getString(R.string.setting_bio));
            this.regionItem.setTitle(getRoot().getResources().getString(R.string.setting_region));
            this.usernameItem.setShowDivider(true);
            this.usernameItem.setTitle(getRoot().getResources().getString(R.string.setting_username));
            this.usernameItem.setCount(6);
            this.birthdayItem.setTitle(getRoot().getResources().getString(R.string.setting_birthday));
            this.birthdayItem.setCount(6);
            this.phoneItem.setTitle(getRoot().getResources().getString(R.string.setting_phone));
            this.emailItem.setTitle(getRoot().getResources().getString(R.string.setting_email));
            this.emailItem.setCount(6);
            this.titleLayout.setSubtitle(getRoot().getResources().getString(R.string.settings_header_subtitle));
        }
        // Runs each contained binding's pending work after this binding's own work. Each of the
        // seventeen children (the sixteen rows plus titleLayout) appears once, matching
        // hasPendingBindings and invalidateAll.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
        ViewDataBinding.executeBindingsOn(this.avatarItem);
        ViewDataBinding.executeBindingsOn(this.nicknameItem);
        ViewDataBinding.executeBindingsOn(this.genderItem);
        ViewDataBinding.executeBindingsOn(this.emailItem);
        ViewDataBinding.executeBindingsOn(this.bioItem);
        ViewDataBinding.executeBindingsOn(this.phoneItem);
        ViewDataBinding.executeBindingsOn(this.verifyItem);
        ViewDataBinding.executeBindingsOn(this.passwordItem);
        ViewDataBinding.executeBindingsOn(this.blacklistItem);
        ViewDataBinding.executeBindingsOn(this.inviteCodeItem);
        ViewDataBinding.executeBindingsOn(this.birthdayItem);
        ViewDataBinding.executeBindingsOn(this.regionItem);
        ViewDataBinding.executeBindingsOn(this.inviteItem);
        ViewDataBinding.executeBindingsOn(this.titleItem);
        ViewDataBinding.executeBindingsOn(this.recordItem);
        ViewDataBinding.executeBindingsOn(this.usernameItem);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock. The children are then queried
            // outside it, and the first child with pending work ends the scan with true.
            if (this.pendingFlags != 0L) return true;
        }
        if (this.titleLayout.hasPendingBindings()) return true;
        if (this.avatarItem.hasPendingBindings()) return true;
        if (this.nicknameItem.hasPendingBindings()) return true;
        if (this.genderItem.hasPendingBindings()) return true;
        if (this.emailItem.hasPendingBindings()) return true;
        if (this.bioItem.hasPendingBindings()) return true;
        if (this.phoneItem.hasPendingBindings()) return true;
        if (this.verifyItem.hasPendingBindings()) return true;
        if (this.passwordItem.hasPendingBindings()) return true;
        if (this.blacklistItem.hasPendingBindings()) return true;
        if (this.inviteCodeItem.hasPendingBindings()) return true;
        if (this.birthdayItem.hasPendingBindings()) return true;
        if (this.regionItem.hasPendingBindings()) return true;
        if (this.inviteItem.hasPendingBindings()) return true;
        if (this.titleItem.hasPendingBindings()) return true;
        if (this.recordItem.hasPendingBindings()) return true;
        if (this.usernameItem.hasPendingBindings()) return true;
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed in, so any other bits are replaced by the
            // single bit that executeBindings tests.
            this.pendingFlags = 0x20000L;
        }
        // Each child is invalidated as well, so the executeBindingsOn calls in the next pass have
        // the children's own work to run, not only this binding's titles.
        this.titleLayout.invalidateAll();
        this.avatarItem.invalidateAll();
        this.nicknameItem.invalidateAll();
        this.genderItem.invalidateAll();
        this.emailItem.invalidateAll();
        this.bioItem.invalidateAll();
        this.phoneItem.invalidateAll();
        this.verifyItem.invalidateAll();
        this.passwordItem.invalidateAll();
        this.blacklistItem.invalidateAll();
        this.inviteCodeItem.invalidateAll();
        this.birthdayItem.invalidateAll();
        this.regionItem.invalidateAll();
        this.inviteItem.invalidateAll();
        this.titleItem.invalidateAll();
        this.recordItem.invalidateAll();
        this.usernameItem.invalidateAll();
        requestRebind();
    }
    
    public ProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 17, is the local field count handed to ViewDataBinding and equals
        // the number of contained bindings. Slots are passed in the parent's parameter order, not
        // slot order: for example, slot 16 becomes titleItem, slot 3 becomes avatarItem and slot 2
        // becomes the title layout. Reordering either side alone mis-wires the rows.
        super(bindingComponent, root, 17, (SettingItemBinding) bindings[16], (SettingItemBinding) bindings[3], (SettingItemBinding) bindings[17], (SettingItemBinding) bindings[11], (SettingItemBinding) bindings[15], (SettingItemBinding) bindings[5], (SettingItemBinding) bindings[12], (SettingItemBinding) bindings[9], (SettingItemBinding) bindings[10], (SettingItemBinding) bindings[4], (SettingItemBinding) bindings[7], (SettingItemBinding) bindings[14], (SettingItemBinding) bindings[18], (SettingItemBinding) bindings[13], (SettingItemBinding) bindings[8], (SettingItemBinding) bindings[6], (TextView) bindings[19], (ItemInfoBinding2) bindings[2], (TextView) bindings[21], (TextView) bindings[20]);
        // Each included binding is registered as contained in this one, which ties it to this
        // binding as its container. This happens before invalidateAll, which calls into every
        // child.
        setContainedBinding(this.titleItem);
        setContainedBinding(this.avatarItem);
        setContainedBinding(this.recordItem);
        setContainedBinding(this.blacklistItem);
        setContainedBinding(this.inviteItem);
        setContainedBinding(this.genderItem);
        setContainedBinding(this.inviteCodeItem);
        setContainedBinding(this.verifyItem);
        setContainedBinding(this.passwordItem);
        setContainedBinding(this.nicknameItem);
        setContainedBinding(this.bioItem);
        setContainedBinding(this.regionItem);
        setContainedBinding(this.usernameItem);
        setContainedBinding(this.birthdayItem);
        setContainedBinding(this.phoneItem);
        setContainedBinding(this.emailItem);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // This is the last step because it calls into every child field, and each child must
        // already be assigned and registered above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
