/*
 * Abstract base exposing five views of a dialog layout: two TextViews, two LinearLayout groups and
 * an ImageView. Each is set once by the constructor and read directly by callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (BacktrackDialogBinder.kt).
 */
public abstract class BacktrackDialogBinding extends ViewDataBinding {
  public final TextView btnCancel;
  public final TextView btnConfirm;
  public final LinearLayout contentGroup;
  public final LinearLayout loadingGroup;
  public final ImageView ivLoading;

  /**
   * Arguments map by position to the fields in declaration order, so a subclass must pass the
   * views in this exact order.
   */
  public BacktrackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnConfirm,
      LinearLayout contentGroup,
      LinearLayout loadingGroup,
      ImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentGroup = contentGroup;
    this.loadingGroup = loadingGroup;
    this.ivLoading = ivLoading;
  }
}
