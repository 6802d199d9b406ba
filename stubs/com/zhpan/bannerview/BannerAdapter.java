// Stand-in for the page adapter base class of com.zhpan.bannerview (BannerViewPager by zhpan), which Maven
// Central does not serve: inflates getLayoutId for each page and hands it to bind with its data.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder<T>> {

    private final List<T> data = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    public abstract void bind(BannerViewHolder<T> holder, T data, int position, int pageSize);

    @SuppressWarnings("unchecked")
    void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll((List<T>) list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 accepts only pages that fill it.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder<T> holder, int position) {
        bind(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
