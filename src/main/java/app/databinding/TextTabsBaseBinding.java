/*
 * Holds final references to three BLTextView buttons, which TextTabsBinding fills from a mapped
 * view array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class TextTabsBaseBinding extends ViewDataBinding {
  
  public final BLTextView firstButton;
  
  public final BLTextView secondButton;
  
  public final BLTextView thirdButton;
  
  /**
   * All three parameters share a type, so argument order alone decides which view each field gets.
   * TextTabsBinding passes slots 3, 1 and 2.
   */
  public TextTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView firstButton, BLTextView secondButton, BLTextView thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
