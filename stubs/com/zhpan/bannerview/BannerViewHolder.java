// Stand-in for the page holder base class of com.zhpan.bannerview (BannerViewPager by zhpan), which Maven
// Central does not serve: finds the views of one inflated page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
