package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (LoginFragment.kt).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
