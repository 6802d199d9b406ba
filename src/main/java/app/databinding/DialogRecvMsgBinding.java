/*
 * Exposes the received-message dialog's views as public final fields, each set once in the
 * constructor. Four of the fields are child ItemOptionPicBinding objects rather than views, so
 * callers reach each option's own views through them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welledor.huanhuan.view.FoldTextView;

/**
 * The views its callers use (RecvMsgDialogBinder.kt).
 */
public abstract class DialogRecvMsgBinding extends ViewDataBinding {
  public final FrameLayout flBg;
  public final ImageView ivPic;
  public final ImageView ivPicType;
  public final LinearLayout llIntimacy;
  public final LinearLayout llOptions;
  /**
   * option1 to option4 are bindings of an included layout; each one gives access to that layout's
   * own views, not to a single View.
   */
  public final ItemOptionPicBinding option1;
  public final ItemOptionPicBinding option2;
  public final ItemOptionPicBinding option3;
  public final ItemOptionPicBinding option4;
  public final TextView tvConfirm;
  /**
   * tvDesc is typed FoldTextView, not TextView, so the view passed for it must be of that class.
   */
  public final FoldTextView tvDesc;
  public final TextView tvIntimacy;
  public final TextView tvTitle;

  public DialogRecvMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBg,
      ImageView ivPic,
      ImageView ivPicType,
      LinearLayout llIntimacy,
      LinearLayout llOptions,
      ItemOptionPicBinding option1,
      ItemOptionPicBinding option2,
      ItemOptionPicBinding option3,
      ItemOptionPicBinding option4,
      TextView tvConfirm,
      FoldTextView tvDesc,
      TextView tvIntimacy,
      TextView tvTitle) {
    // The base class is set up before any field is assigned, and each argument is stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.ivPic = ivPic;
    this.ivPicType = ivPicType;
    this.llIntimacy = llIntimacy;
    this.llOptions = llOptions;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvIntimacy = tvIntimacy;
    this.tvTitle = tvTitle;
  }
}
