/*
 * Holds final references to the nine views of the login screen that callers use: the phone and
 * code inputs, the agreement checkbox and its row, and the buttons and text views. The subclass
 * supplies them once from its lookup and decides how rebinding works.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (LoginFragment.kt).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final TextView btnSubmit;
  public final TextView btnThirdLogin;
  public final CheckBox cbAgreement;
  public final EditText etCode;
  public final EditText etPhone;
  public final LinearLayout llAgreement;
  public final TextView tvGetCode;
  public final TextView tvTitle;
  public final TextView tvXy;

  /**
   * Arguments are positional. The subclass passes slots 1 to 9 in this parameter order, so any
   * reordering here must be matched there.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit,
      TextView btnThirdLogin,
      CheckBox cbAgreement,
      EditText etCode,
      EditText etPhone,
      LinearLayout llAgreement,
      TextView tvGetCode,
      TextView tvTitle,
      TextView tvXy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnThirdLogin = btnThirdLogin;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llAgreement = llAgreement;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
  }
}
