package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIBabyListFragment.kt, AIInfoFragment.kt, MineFragment.kt).
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
  public final TextView btnClose;
  public final EditText etContent;
  public final EditText etName;
  public final ImageView ivIcon;
  public final TextView tvCancel;
  public final TextView tvClose;
  public final TextView tvConfirm;
  public final TextView tvContent;
  public final TextView tvDelete;
  public final TextView tvExtra;
  public final TextView tvFirst;
  public final TextView tvOther;
  public final TextView tvReport;
  public final TextView tvResetChat;
  public final TextView tvSecond;
  public final TextView tvSubmit;
  public final TextView tvThird;
  public final TextView tvTips;
  public final TextView tvTitle;
  public final TextView tvTop;

  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      EditText etContent,
      EditText etName,
      ImageView ivIcon,
      TextView tvCancel,
      TextView tvClose,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvDelete,
      TextView tvExtra,
      TextView tvFirst,
      TextView tvOther,
      TextView tvReport,
      TextView tvResetChat,
      TextView tvSecond,
      TextView tvSubmit,
      TextView tvThird,
      TextView tvTips,
      TextView tvTitle,
      TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.etContent = etContent;
    this.etName = etName;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvExtra = tvExtra;
    this.tvFirst = tvFirst;
    this.tvOther = tvOther;
    this.tvReport = tvReport;
    this.tvResetChat = tvResetChat;
    this.tvSecond = tvSecond;
    this.tvSubmit = tvSubmit;
    this.tvThird = tvThird;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }
}
