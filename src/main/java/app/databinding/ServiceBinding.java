/*
 * Holds one ImageView and two TextViews as final fields that a subclass passes in declaration
 * order; swapping the two TextViews would compile but bind each field to the other view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ServiceFragment.kt).
 */
public abstract class ServiceBinding extends ViewDataBinding {
  public final ImageView ivQrcode;
  public final TextView tvEmail;
  public final TextView tvQq;

  public ServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcode,
      TextView tvEmail,
      TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.tvEmail = tvEmail;
    this.tvQq = tvQq;
  }
}
