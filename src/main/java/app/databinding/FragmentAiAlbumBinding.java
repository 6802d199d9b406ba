/*
 * Exposes addPicButton, a RecyclerView, a SmartRefreshLayout and a TabLayout, along with titleBar
 * as a nested AlbumTitleBarBinding rather than a view. The constructor only stores the five
 * references after passing the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIAlbumFragment.kt).
 */
public abstract class FragmentAiAlbumBinding extends ViewDataBinding {
  public final android.widget.TextView addPicButton;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final AlbumTitleBarBinding titleBar;

  public FragmentAiAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addPicButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      com.google.android.material.tabs.TabLayout tabLayout,
      AlbumTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicButton = addPicButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }
}
