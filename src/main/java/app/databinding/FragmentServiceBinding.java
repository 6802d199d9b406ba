package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ServiceFragment.kt).
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {
  public FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
