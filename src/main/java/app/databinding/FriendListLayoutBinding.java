/*
 * Abstract holder for the friend list screen's views: a status bar spacer, a pull-to-refresh
 * layout, content and header containers, a RecyclerView, six nested item bindings and an action
 * text. It binds no data. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each reference as given. A subclass supplies those references from
 * its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.view.StatusBarHeightView;

public abstract class FriendListLayoutBinding extends ViewDataBinding {
    public final StatusBarHeightView statusBarHeight;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout contentLayout;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    /**
     * These are nested bindings rather than views. FriendListLayoutBindingImpl fills them from
     * consecutive include slots, so friendItem1 to friendItem3 come from one row container and
     * friendItem4 to friendItem6 from the other.
     */
    public final MineHeaderBaseBinding friendItem1;
    public final MineHeaderBaseBinding friendItem2;
    public final MineHeaderBaseBinding friendItem3;
    public final MineHeaderBaseBinding friendItem4;
    public final MineHeaderBaseBinding friendItem5;
    public final MineHeaderBaseBinding friendItem6;
    public final BLTextView actionText;

    /**
     * All six friend items have the same type. If a caller swaps two of them, the code still
     * compiles, but each field then points at the wrong item. The argument order must therefore
     * follow this parameter list exactly.
     */
    public FriendListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   StatusBarHeightView statusBarHeight, SmartRefreshLayout refreshLayout,
                                   RelativeLayout contentLayout, LinearLayout headerLayout,
                                   RecyclerView recyclerView,
                                   MineHeaderBaseBinding friendItem1, MineHeaderBaseBinding friendItem2,
                                   MineHeaderBaseBinding friendItem3, MineHeaderBaseBinding friendItem4,
                                   MineHeaderBaseBinding friendItem5, MineHeaderBaseBinding friendItem6,
                                   BLTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarHeight = statusBarHeight;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.friendItem1 = friendItem1;
        this.friendItem2 = friendItem2;
        this.friendItem3 = friendItem3;
        this.friendItem4 = friendItem4;
        this.friendItem5 = friendItem5;
        this.friendItem6 = friendItem6;
        this.actionText = actionText;
    }

}
