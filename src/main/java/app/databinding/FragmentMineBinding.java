package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (MineFragment.kt).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
