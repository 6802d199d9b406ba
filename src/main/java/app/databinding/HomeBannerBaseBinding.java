/*
 * Holds seven views as final fields that the constructor sets once: a banner pager, a status bar
 * view, a background image, a refresh layout, a list, a text and a divider. A concrete subclass
 * finds the views and passes them in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.view.StatusBarHeightView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HomeBannerBaseBinding extends ViewDataBinding {

  public final BannerViewPager bannerPager;

  public final StatusBarHeightView statusBar;

  public final ImageView backgroundImage;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerList;

  public final TextView emptyText;

  public final BLView dividerView;

  /**
   * Assigns each argument without checks, so a null passed for any view leaves that field null for
   * the life of the binding.
   */
  public HomeBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager, StatusBarHeightView statusBar, ImageView backgroundImage,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerList, TextView emptyText,
      BLView dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.statusBar = statusBar;
    this.backgroundImage = backgroundImage;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.dividerView = dividerView;
  }
}
