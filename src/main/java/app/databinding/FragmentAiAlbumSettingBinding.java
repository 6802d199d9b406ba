package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views its callers use (AIAlbumSettingFragment.kt).
 */
public abstract class FragmentAiAlbumSettingBinding extends ViewDataBinding {
  public final TextView btnSetBackground;
  public final ImageView ivDelete;
  public final LinearLayout titleBar;
  public final ViewPager2 viewPager;

  public FragmentAiAlbumSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSetBackground,
      ImageView ivDelete,
      LinearLayout titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetBackground = btnSetBackground;
    this.ivDelete = ivDelete;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
