/*
 * Holds the dialog's three TextViews as final fields that a subclass passes in declaration order;
 * since all three share a type, a reordering compiles but binds the wrong view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (SplashActivity.kt).
 */
public abstract class PrivacyDialogBinding extends ViewDataBinding {
  public final TextView btnAgree;
  public final TextView btnDisagree;
  public final TextView tvTips;

  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree,
      TextView btnDisagree,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvTips = tvTips;
  }
}
