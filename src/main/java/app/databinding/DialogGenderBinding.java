/*
 * Holds final references to the gender dialog's three buttons, typed only as View. Callers can
 * therefore attach click handling but not widget-specific calls without casting. The subclass
 * supplies them once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt, GenderDialogBinder.kt).
 */
public abstract class DialogGenderBinding extends ViewDataBinding {
  public final android.view.View btnMale;
  public final android.view.View btnFemale;
  public final android.view.View btnCancel;

  /**
   * The views are stored after superclass setup. A null argument stays null.
   */
  public DialogGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View btnMale,
      android.view.View btnFemale,
      android.view.View btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMale = btnMale;
    this.btnFemale = btnFemale;
    this.btnCancel = btnCancel;
  }
}
