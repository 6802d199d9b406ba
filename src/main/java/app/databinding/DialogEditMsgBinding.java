/*
 * Holds final references to the edit-message dialog's eight views so callers can use them without
 * an id lookup. Among them are two LinearLayout containers, and the loading image and text sit
 * alongside them. The subclass passes in all eight once, when it is built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (EditMessageAction.kt).
 */
public abstract class DialogEditMsgBinding extends ViewDataBinding {
  public final EditText etEdit;
  public final ImageView ivClear;
  public final ImageView ivLoading;
  public final LinearLayout llContent;
  public final LinearLayout llLoading;
  public final TextView tvLoading;
  public final TextView tvRemove;
  public final TextView tvSubmit;

  /**
   * Superclass setup runs before the views are stored. Because the fields are final, a null passed
   * here cannot be replaced later.
   */
  public DialogEditMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEdit,
      ImageView ivClear,
      ImageView ivLoading,
      LinearLayout llContent,
      LinearLayout llLoading,
      TextView tvLoading,
      TextView tvRemove,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEdit = etEdit;
    this.ivClear = ivClear;
    this.ivLoading = ivLoading;
    this.llContent = llContent;
    this.llLoading = llLoading;
    this.tvLoading = tvLoading;
    this.tvRemove = tvRemove;
    this.tvSubmit = tvSubmit;
  }
}
