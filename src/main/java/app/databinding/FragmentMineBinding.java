/*
 * Holds final references to the fifteen views of the "mine" screen that callers use. These include
 * the avatar, name and uid texts, the VIP and electricity figures, the setting and service icons,
 * and the tab layout with its view pager. The subclass supplies each view once from its lookup and
 * owns the rebinding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (MineFragment.kt).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final TextView btnCreate;
  public final ImageView ivAvatar;
  public final ImageView ivPayVip;
  public final ImageView ivService;
  public final ImageView ivSetting;
  public final LinearLayout layoutPersonal;
  public final LinearLayout layoutVip;
  public final TabLayout tabLayout;
  public final TextView tvElectricity;
  public final TextView tvElectricityTotal;
  public final TextView tvName;
  public final TextView tvPhantomStone;
  public final TextView tvUid;
  public final TextView tvVipTime;
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and match slots 1 to 15 in the subclass's casts. Reordering
   * parameters here must be matched by the cast order there, or views would land in the wrong
   * fields.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate,
      ImageView ivAvatar,
      ImageView ivPayVip,
      ImageView ivService,
      ImageView ivSetting,
      LinearLayout layoutPersonal,
      LinearLayout layoutVip,
      TabLayout tabLayout,
      TextView tvElectricity,
      TextView tvElectricityTotal,
      TextView tvName,
      TextView tvPhantomStone,
      TextView tvUid,
      TextView tvVipTime,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.ivAvatar = ivAvatar;
    this.ivPayVip = ivPayVip;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.layoutPersonal = layoutPersonal;
    this.layoutVip = layoutVip;
    this.tabLayout = tabLayout;
    this.tvElectricity = tvElectricity;
    this.tvElectricityTotal = tvElectricityTotal;
    this.tvName = tvName;
    this.tvPhantomStone = tvPhantomStone;
    this.tvUid = tvUid;
    this.tvVipTime = tvVipTime;
    this.viewPager = viewPager;
  }
}
