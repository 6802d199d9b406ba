package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (MemoryNameDialogBinder.kt).
 */
public abstract class DialogNameBinding extends ViewDataBinding {
  public DialogNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
