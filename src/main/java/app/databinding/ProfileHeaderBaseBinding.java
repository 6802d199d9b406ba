/*
 * Holds seven parts of a page as final fields, set once through the constructor; one of them is a
 * nested ItemInfoBinding2 rather than a view, so code reaches that included layout's views through
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

/**
 * The group QR page: the group avatar, the QR image, the title bar, the name and number and the save/copy buttons.
 */
public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
  public final RoundImageView ivGroupAvatarLabel;
  public final ImageView ivQr;
  public final ItemInfoBinding2 itemTitleLayout;
  public final BLTextView tvSaveImg;
  public final TextView tvName;
  public final TextView tvNumber;
  public final BLTextView tvCopyLink;

  /**
   * Arguments follow the field order after the base ones. tvSaveImg and tvCopyLink share the
   * BLTextView type, so a subclass that swaps them binds each field to the other view without a
   * compile error.
   */
  public ProfileHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivGroupAvatarLabel, ImageView ivQr, ItemInfoBinding2 itemTitleLayout, BLTextView tvSaveImg, TextView tvName, TextView tvNumber, BLTextView tvCopyLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupAvatarLabel = ivGroupAvatarLabel;
    this.ivQr = ivQr;
    this.itemTitleLayout = itemTitleLayout;
    this.tvSaveImg = tvSaveImg;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvCopyLink = tvCopyLink;
  }
}
