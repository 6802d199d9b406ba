package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (GroupQrFragment.kt).
 */
public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
  public final ImageView ivGroupAvatarLabel;
  public final ImageView ivQr;
  public final TextView tvCopyLink;
  public final TextView tvName;
  public final TextView tvNumber;
  public final TextView tvSaveImg;

  public ProfileHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGroupAvatarLabel,
      ImageView ivQr,
      TextView tvCopyLink,
      TextView tvName,
      TextView tvNumber,
      TextView tvSaveImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupAvatarLabel = ivGroupAvatarLabel;
    this.ivQr = ivQr;
    this.tvCopyLink = tvCopyLink;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSaveImg = tvSaveImg;
  }
}
