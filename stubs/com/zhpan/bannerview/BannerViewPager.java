// Stand-in for com.zhpan.bannerview.BannerViewPager (BannerViewPager by zhpan), which Maven Central does not
// serve: a ViewPager2 in a FrameLayout that pages through the data given to create(). It neither loops nor
// plays by itself, and it draws no indicator: the indicator setters keep nothing.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager extends FrameLayout {

    private final ViewPager2 viewPager;
    private BannerAdapter<?> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager setAdapter(BannerAdapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Nothing plays by itself here, so there is nothing to pause with the lifecycle. */
    public BannerViewPager setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    /** Pages never loop in this stand-in. */
    public BannerViewPager setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    public BannerViewPager setIndicatorSliderGap(int gap) {
        return this;
    }

    public BannerViewPager setIndicatorSliderRadius(int radius) {
        return this;
    }

    public BannerViewPager setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    /** Shows data through the adapter given to setAdapter. */
    public void create(List<?> data) {
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }
}
