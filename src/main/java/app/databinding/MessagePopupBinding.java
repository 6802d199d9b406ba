/*
 * Exposes the two TextViews of a small layout as final fields, assigned once in the constructor in
 * the order the subclass passes them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIChatFragment.5.kt).
 */
public abstract class MessagePopupBinding extends ViewDataBinding {
  public final android.widget.TextView tvCopy;

  public final android.widget.TextView tvRewind;

  public MessagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCopy, android.widget.TextView tvRewind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
    this.tvRewind = tvRewind;
  }
}
