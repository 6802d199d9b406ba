/*
 * Exposes btnSetBackground, ivDelete, a ViewPager2 and titleBar as a nested AlbumTitleBarBinding.
 * The constructor stores each reference after passing the binding component, root and field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIAlbumSettingFragment.kt).
 */
public abstract class FragmentAiAlbumSettingBinding extends ViewDataBinding {
  public final android.widget.TextView btnSetBackground;
  public final android.widget.ImageView ivDelete;
  public final AlbumTitleBarBinding titleBar;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public FragmentAiAlbumSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSetBackground,
      android.widget.ImageView ivDelete,
      AlbumTitleBarBinding titleBar,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetBackground = btnSetBackground;
    this.ivDelete = ivDelete;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
