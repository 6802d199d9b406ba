/*
 * Finds the share layout's views by id and hands them to DialogShareBinding, passing some views to
 * several fields. mapBindings fills twenty-two slots, with slot 0 as the root LinearLayout. The
 * constructor then casts the chosen slots, clears the root tag, records the binding on the root
 * and schedules a rebind. With no variables bound, each rebind only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class DialogShareBindingImpl extends DialogShareBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of the ids here. The private constructor reads slots by these
    // numbers, so renumbering an entry changes which view a field gets.
    sViewsWithIds.put(R.id.cancel, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
    sViewsWithIds.put(R.id.icon_view, 5);
    sViewsWithIds.put(R.id.left_button, 6);
    sViewsWithIds.put(R.id.logout_button, 7);
    sViewsWithIds.put(R.id.message_text, 8);
    sViewsWithIds.put(R.id.message_view, 9);
    sViewsWithIds.put(R.id.right_button, 10);
    sViewsWithIds.put(R.id.subtitle_view, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.title_text, 13);
    sViewsWithIds.put(R.id.title_view, 14);
    sViewsWithIds.put(R.id.tv_cancel, 15);
    sViewsWithIds.put(R.id.tv_confirm, 16);
    sViewsWithIds.put(R.id.tv_content, 17);
    sViewsWithIds.put(R.id.tv_title, 18);
    sViewsWithIds.put(R.id.unbind_button, 19);
    sViewsWithIds.put(R.id.version_text, 20);
    sViewsWithIds.put(R.id.view_pager, 21);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public DialogShareBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 22 slots: twenty-one ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  /**
   * The dialogs that inflate this layout name one view by several fields (their own layouts were one): the
   * title (title, titleText, titleView, tvTitle: title_text, 13), the message (messageText, messageView,
   * tvContent: message_text, 8), the left button (leftButton, cancel, cancelButton, tvCancel: left_button, 6)
   * and the right one (rightButton, confirm, confirmButton, tvConfirm: right_button, 10).
   */
  private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast separately, so a slot read by several fields must pass every cast
    // applied to it. Slot 13 is cast to TextView for title, titleText and tvTitle and to View for
    // titleView, so it must hold a TextView. If an id is absent from the inflated layout, its slot
    // stays null and every field reading it is null. For example, an empty slot 10 leaves confirm,
    // confirmButton, rightButton and tvConfirm all null.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[10]
        , (View) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (View) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[13]
        , (View) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (ViewPager2) bindings[21]
        );
    // Slot 0 must hold the root LinearLayout, because the next line calls setTag on it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind; executeBindings later resets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
