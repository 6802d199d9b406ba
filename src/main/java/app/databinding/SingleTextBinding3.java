/*
 * Holds one BLTextView for a data binding. The constructor passes setup to ViewDataBinding and
 * stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  public final BLTextView label;

  public SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
