/*
 * Declares the six TextViews of the phantom-tips dialog as public final fields, so callers reach
 * them without searching the view tree; a subclass finds the views and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIBabyListFragment.kt).
 */
public abstract class DialogPhantomTipsBinding extends ViewDataBinding {
  public final TextView btnClose;
  public final TextView tvCancel;
  public final TextView tvDelete;
  public final TextView tvExtra;
  public final TextView tvTips;
  public final TextView tvTop;

  public DialogPhantomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView tvCancel,
      TextView tvDelete,
      TextView tvExtra,
      TextView tvTips,
      TextView tvTop) {
    // The base ViewDataBinding is built first, then each view is stored exactly as passed, so a
    // null argument leaves that field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvExtra = tvExtra;
    this.tvTips = tvTips;
    this.tvTop = tvTop;
  }
}
