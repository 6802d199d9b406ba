/*
 * Turns a flat adapter position into one of four row kinds by subtracting the header slot and
 * comparing what is left with the item list's size, so getItemViewType, getItemCount and
 * onBindViewHolder must all agree on that arithmetic. Item rows run binder, then holderBinder,
 * then the click listener, then executePendingBindings, and only after that the paging check. Each
 * header or footer is a single View handed to whichever holder is created for it. The many setter
 * aliases all lead to setData, setList or setBinder; only setList and the header and footer
 * setters call notifyDataSetChanged, so callers of setData or setItems must refresh the list
 * themselves.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list adapter of the app: every row is inflated from one data-binding layout and bound
 * by a binder set by the screen. An optional header view comes first; an optional footer and the
 * "no more data" footer that BaseFragment sets come last. With paging on, binding the last row
 * asks the callback for the next page once, until finishLoading is called.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder reaches TYPE_ITEM through its
     * default branch, so any value other than the three non-item kinds inflates an item row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_NO_MORE = 3;

    /** Binds one row: its item, its binding and its position among the items. */
    public interface ItemBinder<T, VB extends ViewDataBinding> {
        void onBind(T data, VB binding, int position);
    }

    /** Binds one row from its holder. */
    public interface HolderBinder {
        void onBind(RecyclerView.ViewHolder holder, ViewDataBinding binding, int position);
    }

    /** Asked for the next page when the last row is bound while paging. */
    public interface LoadMoreCallback {
        void onLoadMore();
    }

    /** A row holding the binding it was inflated with. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /** The holder of item rows. */
    public static class BindingHolder extends ItemHolder {
        public BindingHolder(ViewDataBinding binding) {
            super(binding);
        }
    }

    /** A header or footer row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    private final Context context;
    private final int layoutId;
    private List<Object> data = new ArrayList<>();
    private View header;
    private View footer;
    private View noMoreFooter;
    private ItemBinder<Object, ViewDataBinding> binder;
    private HolderBinder holderBinder;
    private ItemBinder<Object, ViewDataBinding> itemClickListener;
    private LoadMoreCallback callback;
    /**
     * When true, binding the last item may ask the callback for more. setPaging is the only
     * writer, so paging stays off until a screen turns it on.
     */
    private boolean paging;
    /**
     * Set when onLoadMore fires and cleared only by finishLoading. While it is true no further
     * page is requested, so a screen that never calls finishLoading gets at most one more request.
     */
    private boolean loading;

    public MessageAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public List<Object> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show on the next
     * bind. Null becomes a fresh empty list, which keeps data non-null for every count and bind.
     */
    public void setData(List<Object> items) {
        data = items != null ? items : new ArrayList<>();
    }

    public void setItems(List<Object> items) {
        setData(items);
    }

    /**
     * setData followed by a full refresh; set, replaceData and updateItems all forward here.
     */
    public void setList(List<Object> items) {
        setData(items);
        notifyDataSetChanged();
    }

    public void set(List<Object> items) {
        setList(items);
    }

    public void replaceData(List<Object> items) {
        setList(items);
    }

    public void updateItems(List<Object> items) {
        setList(items);
    }

    public int getDataCount() {
        return dataCount();
    }

    public void addHeader(View header) {
        setHeader(header);
    }

    /** The number of items, without header and footers. */
    public int dataCount() {
        return data.size();
    }

    public int itemTotal() {
        return dataCount();
    }

    public int getCount() {
        return dataCount();
    }

    public View getHeader() {
        return header;
    }

    public void setHeader(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public View getFooter() {
        return footer;
    }

    public void setFooter(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public View getNoMoreFooter() {
        return noMoreFooter;
    }

    public void setNoMoreFooter(View noMoreFooter) {
        this.noMoreFooter = noMoreFooter;
        notifyDataSetChanged();
    }

    public void setBinder(ItemBinder<Object, ViewDataBinding> binder) {
        this.binder = binder;
    }

    public void setItemBinder(ItemBinder<Object, ViewDataBinding> binder) {
        setBinder(binder);
    }

    public void setOnBindItem(ItemBinder<Object, ViewDataBinding> binder) {
        setBinder(binder);
    }

    public void setOnBind(ItemBinder<Object, ViewDataBinding> binder) {
        setBinder(binder);
    }

    public void setOnBindItemListener(ItemBinder<Object, ViewDataBinding> binder) {
        setBinder(binder);
    }

    public void setOnItemClick(ItemBinder<Object, ViewDataBinding> listener) {
        this.itemClickListener = listener;
    }

    public void setBindListener(HolderBinder binder) {
        this.holderBinder = binder;
    }

    @SuppressWarnings("unchecked")
    public <T, VB extends ViewDataBinding> void setItemClickListener(ItemBinder<T, VB> listener) {
        // The double cast drops the type arguments. At run time the listener receives whatever
        // Object sits in data, so its T must match the items or a click throws ClassCastException.
        this.itemClickListener = (ItemBinder<Object, ViewDataBinding>) (ItemBinder<?, ?>) listener;
    }

    public void setCallback(LoadMoreCallback callback) {
        this.callback = callback;
    }

    public void setPaging(boolean paging) {
        this.paging = paging;
    }

    public void finishLoading() {
        loading = false;
    }

    private int headerCount() {
        return header != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items, a footer and no no-more footer give 1 + 3 + 1 + 0 = 5 rows.
        return headerCount() + data.size() + (footer != null ? 1 : 0) + (noMoreFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, 3 items and a footer: position 0 is the header, positions 1 to 3
        // give index 0 to 2 and are items, and position 4 gives index 3, equal to the size, so it
        // is the footer. Without the footer that same index falls through to TYPE_NO_MORE.
        if (header != null && position == 0) return TYPE_HEADER;
        int index = position - headerCount();
        if (index < data.size()) return TYPE_ITEM;
        if (footer != null && index == data.size()) return TYPE_FOOTER;
        return TYPE_NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new ViewHolder(detached(header));
            case TYPE_FOOTER:
                return new ViewHolder(detached(footer));
            case TYPE_NO_MORE:
                return new ViewHolder(detached(noMoreFooter));
            default:
                ViewDataBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), layoutId, parent, false);
                return new BindingHolder(binding);
        }
    }

    /** A header or footer view may still sit in the parent of an earlier holder. */
    private static View detached(View view) {
        // A View that still has a parent cannot be added to another, so it is removed first; the
        // earlier holder is left without that view.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are plain ViewHolders, not ItemHolders, so they get no binding
        // and never trigger paging.
        if (!(holder instanceof ItemHolder)) return;
        final int index = position - headerCount();
        final ViewDataBinding binding = ((ItemHolder) holder).binding;
        final Object item = data.get(index);
        if (binder != null) binder.onBind(item, binding, index);
        if (holderBinder != null) holderBinder.onBind(holder, binding, index);
        if (itemClickListener != null) {
            // The lambda captures this bind's item and index; when the holder is bound again it
            // gets a new listener that replaces this one.
            binding.getRoot().setOnClickListener(v -> itemClickListener.onBind(item, binding, index));
        }
        binding.executePendingBindings();
        // Fires only for the last index, e.g. 19 when there are 20 items. loading is set before
        // the call, so a bind that happens inside onLoadMore does not request again.
        if (paging && !loading && callback != null && index == data.size() - 1) {
            loading = true;
            callback.onLoadMore();
        }
    }
}
