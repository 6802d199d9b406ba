/*
 * Abstract base that holds a single custom list view. A subclass passes it in after mapping the
 * inflated views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.RecycleViewCustomer;

/**
 * 列表绑定
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecycleViewCustomer recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount,
        RecycleViewCustomer recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
