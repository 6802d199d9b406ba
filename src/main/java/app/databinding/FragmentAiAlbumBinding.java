package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views its callers use (AIAlbumFragment.kt).
 */
public abstract class FragmentAiAlbumBinding extends ViewDataBinding {
  public final TextView addPicButton;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final TabLayout tabLayout;
  public final LinearLayout titleBar;

  public FragmentAiAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPicButton,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TabLayout tabLayout,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicButton = addPicButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }
}
