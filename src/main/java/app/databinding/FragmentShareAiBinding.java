/*
 * Holds final references to the twelve views of the share screen that callers use: the cover,
 * avatar, QR code and share-image views, the name, title, deadline and amount texts, and the save
 * and share buttons. The subclass supplies each view once from its lookup and decides how
 * rebinding works.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ShareAIFragment.kt).
 */
public abstract class FragmentShareAiBinding extends ViewDataBinding {
  public final TextView btnSave;
  public final TextView btnSaveBitmap;
  public final TextView btnShare;
  public final TextView btnShareBitmap;
  public final ImageView ivAvatar;
  public final ImageView ivCover;
  public final ImageView ivQrCode;
  public final ImageView ivShareBitmap;
  public final TextView tvDeadline;
  public final TextView tvName;
  public final TextView tvPhantomStone;
  public final TextView tvTitle;

  /**
   * Arguments are positional. The subclass passes slots 1 to 12 in this parameter order, so any
   * reordering must be matched there.
   */
  public FragmentShareAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      TextView btnSaveBitmap,
      TextView btnShare,
      TextView btnShareBitmap,
      ImageView ivAvatar,
      ImageView ivCover,
      ImageView ivQrCode,
      ImageView ivShareBitmap,
      TextView tvDeadline,
      TextView tvName,
      TextView tvPhantomStone,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnSaveBitmap = btnSaveBitmap;
    this.btnShare = btnShare;
    this.btnShareBitmap = btnShareBitmap;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.ivShareBitmap = ivShareBitmap;
    this.tvDeadline = tvDeadline;
    this.tvName = tvName;
    this.tvPhantomStone = tvPhantomStone;
    this.tvTitle = tvTitle;
  }
}
