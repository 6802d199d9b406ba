package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIChatFragment.6.kt).
 */
public abstract class ModeGuideBinding extends ViewDataBinding {
  public ModeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
