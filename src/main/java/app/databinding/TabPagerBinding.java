/*
 * Holds final references to five views of a tabbed page: an AppCompatEditText with a clear icon, a
 * TabLayout, a hint TextView and a ViewPager2. A subclass locates them and passes them once
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final ImageView clearIcon;
    public final TabLayout tabLayout;
    public final android.widget.TextView hintText;
    public final ViewPager2 pager;
    /**
     * searchInput is an AppCompatEditText, which is also a TextView, so it would be accepted where
     * hintText goes; keep the arguments in order.
     */
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatEditText searchInput, ImageView clearIcon, TabLayout tabLayout, 
    android.widget.TextView hintText, ViewPager2 pager
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.tabLayout = tabLayout;
        this.hintText = hintText;
        this.pager = pager;
    }
}
