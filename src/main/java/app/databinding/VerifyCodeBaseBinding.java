/*
 * Holds a code-entry view, two text views and a nested binding for a title bar layout. Because
 * titleBar is itself a binding, its views are reached through that object rather than directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.VerifyCodeView;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {
  public final VerifyCodeView codeInput;

  public final ItemInfoBinding2 titleBar;

  public final TextView submitText;

  public final TextView tipText;

  public VerifyCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerifyCodeView codeInput, ItemInfoBinding2 titleBar, TextView submitText,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.tipText = tipText;
  }
}
