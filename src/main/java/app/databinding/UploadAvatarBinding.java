package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.clip.ClipImageLayout;

/**
 * The views its callers use (UploadAvatarFragment.kt): the title bar include with the upload
 * button, and the crop view.
 */
public abstract class UploadAvatarBinding extends ViewDataBinding {
  public final UploadTitleBarBinding titleBar;
  public final ClipImageLayout avatar;

  public UploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UploadTitleBarBinding titleBar,
      ClipImageLayout avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.avatar = avatar;
  }
}
