/*
 * Looks up the setting screen in an inflated layout, including ten item_setting_row rows held by
 * one container, and links each row to this binding as a child. invalidateAll marks this binding
 * and every row dirty and requests a single pass. That pass gives each row its label from string
 * resources and then runs each row's own pending bindings. The label step is gated on the dirty
 * bit, so a pass that only the rows asked for reuses the labels already set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds the ten included rows, giving each its label, and the version text and buttons by id.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots. Slot 1 is the container that holds the ten item_setting_row includes at slots
    // 2 to 11, in the order the constructor assigns them to rows.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1,
        new String[] {"item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row", "item_setting_row"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row, R.layout.item_setting_row});
    // View ids take slots 12 to 14, after the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.version_text, 12);
    sViewsWithIds.put(R.id.logout_button, 13);
    sViewsWithIds.put(R.id.unbind_button, 14);
  }

  /**
   * Bit 0x1 set means the labels must be reassigned on the next pass. It starts as -1, so it reads
   * as pending before the first pass.
   */
  public long mDirtyFlags = -1L;

  public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: root 0, container 1, rows 2 to 11 and views 12 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slot layout. For example, bindings[2] holds the first include and becomes
    // chatHistoryItem, while bindings[12] becomes versionText.
    super(bindingComponent, root, 0
        , (SettingRowBinding) bindings[2]
        , (SettingRowBinding) bindings[3]
        , (SettingRowBinding) bindings[4]
        , (SettingRowBinding) bindings[5]
        , (SettingRowBinding) bindings[6]
        , (SettingRowBinding) bindings[7]
        , (SettingRowBinding) bindings[8]
        , (SettingRowBinding) bindings[9]
        , (SettingRowBinding) bindings[10]
        , (SettingRowBinding) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Linking each row to this binding routes the row's rebind requests through this one, so all
    // rows bind in the same pass.
    setContainedBinding(this.chatHistoryItem);
    setContainedBinding(this.pushItem);
    setContainedBinding(this.phoneItem);
    setContainedBinding(this.wechatItem);
    setContainedBinding(this.userAgreementItem);
    setContainedBinding(this.privacyAgreementItem);
    setContainedBinding(this.paymentAgreementItem);
    setContainedBinding(this.secondaryPageItem);
    setContainedBinding(this.checkUpdateItem);
    setContainedBinding(this.deleteAccountItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Rows are invalidated before the rebind is requested, so the one scheduled pass finds them
    // dirty too.
    chatHistoryItem.invalidateAll();
    pushItem.invalidateAll();
    phoneItem.invalidateAll();
    wechatItem.invalidateAll();
    userAgreementItem.invalidateAll();
    privacyAgreementItem.invalidateAll();
    paymentAgreementItem.invalidateAll();
    secondaryPageItem.invalidateAll();
    checkUpdateItem.invalidateAll();
    deleteAccountItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the rows in order and stops at the first one that still has work.
    if (chatHistoryItem.hasPendingBindings()) return true;
    if (pushItem.hasPendingBindings()) return true;
    if (phoneItem.hasPendingBindings()) return true;
    if (wechatItem.hasPendingBindings()) return true;
    if (userAgreementItem.hasPendingBindings()) return true;
    if (privacyAgreementItem.hasPendingBindings()) return true;
    if (paymentAgreementItem.hasPendingBindings()) return true;
    if (secondaryPageItem.hasPendingBindings()) return true;
    if (checkUpdateItem.hasPendingBindings()) return true;
    if (deleteAccountItem.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under one lock means a flag set while labels are assigned
    // waits for the next pass rather than being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After invalidateAll the flags read 0x1, and 0x1 & 0x1 is nonzero, so all ten labels are set.
    // A later pass with no new invalidation reads 0 and skips this block.
    if ((dirtyFlags & 0x1L) != 0) {
      // Each label is resolved against the root view's current resources at bind time.
      chatHistoryItem.setLabel(getRoot().getResources().getString(R.string.chat_history));
      pushItem.setLabel(getRoot().getResources().getString(R.string.settings_page_push));
      phoneItem.setLabel(getRoot().getResources().getString(R.string.settings_page_phone));
      wechatItem.setLabel(getRoot().getResources().getString(R.string.settings_page_wechat));
      userAgreementItem.setLabel(getRoot().getResources().getString(R.string.settings_page_user_agreement));
      privacyAgreementItem.setLabel(getRoot().getResources().getString(R.string.settings_page_privacy_agreement));
      paymentAgreementItem.setLabel(getRoot().getResources().getString(R.string.settings_page_payment_agreement));
      secondaryPageItem.setLabel(getRoot().getResources().getString(R.string.settings_page_secondary_page));
      checkUpdateItem.setLabel(getRoot().getResources().getString(R.string.settings_page_check_update));
      deleteAccountItem.setLabel(getRoot().getResources().getString(R.string.settings_page_delete_account));
    }
    // The rows run after their labels are set, in this same pass.
    executeBindingsOn(chatHistoryItem);
    executeBindingsOn(pushItem);
    executeBindingsOn(phoneItem);
    executeBindingsOn(wechatItem);
    executeBindingsOn(userAgreementItem);
    executeBindingsOn(privacyAgreementItem);
    executeBindingsOn(paymentAgreementItem);
    executeBindingsOn(secondaryPageItem);
    executeBindingsOn(checkUpdateItem);
    executeBindingsOn(deleteAccountItem);
  }
}
