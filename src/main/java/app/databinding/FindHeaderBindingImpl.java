/*
 * Maps a layout's root and its twelve id'd views into a 13-slot array and keeps one dirty flag.
 * With no includes and no expressions, invalidateAll only sets the flag and asks for a rebind, and
 * executeBindings only clears it. hasPendingBindings reports whether the flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class FindHeaderBindingImpl extends FindHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Null tells mapBindings there are no included layouts to inflate.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot. Slots 1 to 12 follow the field order of
    // FindHeaderBinding, and slot 0 is the root, found by its tag rather than by an id.
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.layout_chat_history, 2);
    sViewsWithIds.put(R.id.layout_friend_chat_history, 3);
    sViewsWithIds.put(R.id.tv_cancel_account, 4);
    sViewsWithIds.put(R.id.tv_friends_nums, 5);
    sViewsWithIds.put(R.id.tv_logout, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tv_privacy_agreement, 8);
    sViewsWithIds.put(R.id.tv_qq_group, 9);
    sViewsWithIds.put(R.id.tv_talk_ai_user_nums, 10);
    sViewsWithIds.put(R.id.tv_uid, 11);
    sViewsWithIds.put(R.id.tv_user_agreement, 12);
  }

  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FindHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the root plus the twelve ids above; a new id needs this raised, or its slot falls
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FindHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // The base class has no field for the root LinearLayout, so it is kept here and its binding
    // tag is cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1, so the first rebind after inflation runs executeBindings once.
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
      // Only resets the flag; with nothing bound, a pass changes no view.
      mDirtyFlags = 0;
    }
  }
}
