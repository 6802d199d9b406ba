/*
 * Holds final references to the dialog's eleven views (one edit field, one image and nine text
 * views) so callers reach them by field instead of by an id lookup. The subclass finds these views
 * once and passes them in, while the superclass keeps the root view and the binding's rebind
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoFragment.kt).
 */
public abstract class DialogAiInfoMoreBinding extends ViewDataBinding {
  public final EditText etContent;
  public final ImageView ivIcon;
  public final TextView tvCancel;
  public final TextView tvClose;
  public final TextView tvConfirm;
  public final TextView tvContent;
  public final TextView tvOther;
  public final TextView tvReport;
  public final TextView tvResetChat;
  public final TextView tvSubmit;
  public final TextView tvTitle;

  /**
   * Superclass setup runs first, then each view is stored. A null argument leaves that field null
   * for good, because the fields are final.
   */
  public DialogAiInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ImageView ivIcon,
      TextView tvCancel,
      TextView tvClose,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvOther,
      TextView tvReport,
      TextView tvResetChat,
      TextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvOther = tvOther;
    this.tvReport = tvReport;
    this.tvResetChat = tvResetChat;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }
}
