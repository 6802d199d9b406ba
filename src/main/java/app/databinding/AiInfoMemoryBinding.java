package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class AiInfoMemoryBinding extends ViewDataBinding {
  public AiInfoMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
