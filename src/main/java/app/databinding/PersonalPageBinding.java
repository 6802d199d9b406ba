/*
 * Exposes the nine views of the personal page, including its TabLayout and ViewPager2, as final
 * fields set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (PersonalPageFragment.kt).
 */
public abstract class PersonalPageBinding extends ViewDataBinding {
  public final TextView btnLike;
  public final ImageView ivAvatar;
  public final TabLayout tabLayout;
  public final TextView tvElectricity;
  public final TextView tvLikeCount;
  public final TextView tvName;
  public final TextView tvUid;
  public final TextView tvVisitors;
  public final ViewPager2 viewPager;

  /**
   * Parameters match the field order, and six of them are TextViews, so a subclass that reorders
   * them binds text to the wrong view without a compile error.
   */
  public PersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLike,
      ImageView ivAvatar,
      TabLayout tabLayout,
      TextView tvElectricity,
      TextView tvLikeCount,
      TextView tvName,
      TextView tvUid,
      TextView tvVisitors,
      ViewPager2 viewPager) {
    // Base setup runs before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLike = btnLike;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.tvElectricity = tvElectricity;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.tvVisitors = tvVisitors;
    this.viewPager = viewPager;
  }
}
