package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title bar of the avatar upload page: its upload button (ui/main/mine/UploadAvatarFragment.kt).
 */
public abstract class UploadTitleBarBinding extends ViewDataBinding {
  public final android.widget.TextView btnUpload;

  public UploadTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
  }
}
