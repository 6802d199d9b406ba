/*
 * Holds final references to the thirteen views of the name-edit dialog, among them the name field,
 * the title, the cancel and confirm texts, and three further texts. The subclass supplies every
 * one once, and the superclass keeps the root and rebind state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt, MineFragment.kt).
 */
public abstract class DialogNameEditBinding extends ViewDataBinding {
  public final TextView A;
  public final EditText etName;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final TextView tvThird;
  public final TextView tvTitle;
  public final EditText v;
  public final View w;
  public final View x;
  public final View y;
  public final View z;

  /**
   * The argument order must match the order of the field assignments below; passing two views of
   * the same type in swapped positions would compile but store them in the wrong fields.
   */
  public DialogNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView A,
      EditText etName,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvFirst,
      TextView tvSecond,
      TextView tvThird,
      TextView tvTitle,
      EditText v,
      View w,
      View x,
      View y,
      View z) {
    // Superclass setup runs before any view is stored. Final fields keep whatever is passed,
    // including null.
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
