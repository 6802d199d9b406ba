/*
 * Holds final references to the views of a list layout and to its included title binding.
 * ListPageBinding2 fills them from a five-slot mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListPageBaseBinding extends ViewDataBinding {
  
  /**
   * ListPageBinding2 passes the root view itself here, from slot 0.
   */
  public final LinearLayout rootLayout;
  
  public final SmartRefreshLayout refreshLayout;
  
  public final RecyclerView recyclerView;
  
  /**
   * A nested binding for an included layout, not a view. ListPageBinding2 sets its subtitle.
   */
  public final ItemInfoBinding2 titleLayout;
  
  public final TabLayout tabLayout;
  
  public ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      ItemInfoBinding2 titleLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
  }
}
