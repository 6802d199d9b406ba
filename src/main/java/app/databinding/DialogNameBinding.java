/*
 * Holds final references to the name dialog's four views: a title, a text field and two views
 * typed as plain View. Widget-specific calls on those two need a cast. The subclass supplies all
 * four once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (MemoryNameDialogBinder.kt).
 */
public abstract class DialogNameBinding extends ViewDataBinding {
  public final android.widget.TextView title;
  public final android.widget.EditText edtName;
  public final android.view.View landCancel;
  public final android.view.View landSave;

  /**
   * Superclass setup comes first. Then each view is stored, and a null argument stays null in its
   * final field.
   */
  public DialogNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.EditText edtName,
      android.view.View landCancel,
      android.view.View landSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.edtName = edtName;
    this.landCancel = landCancel;
    this.landSave = landSave;
  }
}
