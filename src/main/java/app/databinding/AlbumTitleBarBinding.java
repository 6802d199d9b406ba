package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Title bar of the album pages: the title text, set through setTitle (ui/album/AIAlbumFragment.kt, AIAlbumSettingFragment.kt).
 */
public abstract class AlbumTitleBarBinding extends ViewDataBinding {
  public final android.widget.TextView titleText;

  public AlbumTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public void setTitle(String title) {
    titleText.setText(title);
  }
}
