/*
 * Abstract binding for a tabbed pager screen. It exposes a container, a nested ItemInfoBinding2
 * title layout, a TabLayout, an action BLTextView and a ViewPager2 as final fields. The
 * constructor only stores them by position; nothing here connects tabLayout to viewPager.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    public final LinearLayout tabContainer;

    public final ItemInfoBinding2 titleLayout;

    public final TabLayout tabLayout;

    public final BLTextView actionText;

    public final ViewPager2 viewPager;

    public TabPagerBinding3(Object obj, View view, int i, LinearLayout linearLayout,
                            ItemInfoBinding2 itemInfoBinding2, TabLayout tabLayout, BLTextView bLTextView, ViewPager2 viewPager) {
        super(obj, view, i);
        this.tabContainer = linearLayout;
        this.titleLayout = itemInfoBinding2;
        this.tabLayout = tabLayout;
        this.actionText = bLTextView;
        this.viewPager = viewPager;
    }
}
