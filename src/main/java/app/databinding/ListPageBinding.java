/*
 * Exposes twelve views of a list page as final fields, among them a SmartRefreshLayout, a
 * RecyclerView, a NestedScrollView and the binding of an included title layout. Several getters
 * return these same fields under other names, so callers reach one view either way; for example,
 * getRv returns listView. A subclass supplies every view once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.DrawableTextView;

public abstract class ListPageBinding extends ViewDataBinding {

    public final com.noober.background.view.BLTextView btnConfirm;
    public final LinearLayout headerLayout;
    public final ImageView coverImage;
    public final LinearLayout bottomLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final RelativeLayout toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * This is a nested binding object, not a View. ListPageBindingImpl fills it from slot 2 and
     * passes every rebind on to it.
     */
    public final ItemInfoBinding2 itemTitle;
    public final com.noober.background.view.BLTextView tabText;
    public final com.noober.background.view.BLTextView actionText;
    public final DrawableTextView submitButton;
    /** The empty list's create button, as the world list names it. */
    public DrawableTextView getTvCreateAiBaby() { return submitButton; }
    /** The list and its back-to-top button, as the list base names them. */
    public androidx.recyclerview.widget.RecyclerView getRv() { return listView; }
    /**
     * Returns coverImage, which ListPageBindingImpl takes from slot 11.
     */
    public ImageView getIvToTop() { return coverImage; }
    /** The own baby list's import button. */
    public com.noober.background.view.BLTextView getTvImportAiBaby() { return btnConfirm; }
    /**
     * Same-typed arguments, such as btnConfirm, tabText and actionText (all BLTextView) or
     * headerLayout and bottomLayout, are told apart only by position.
     */
    public ListPageBinding(Object bindingComponent, View root, int localFieldCount, com.noober.background.view.BLTextView btnConfirm, LinearLayout headerLayout, ImageView coverImage, LinearLayout bottomLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RelativeLayout toolbarLayout, androidx.recyclerview.widget.RecyclerView listView, androidx.core.widget.NestedScrollView scrollView, ItemInfoBinding2 itemTitle, com.noober.background.view.BLTextView tabText, com.noober.background.view.BLTextView actionText, DrawableTextView submitButton
    
    
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.listView = listView;
        this.scrollView = scrollView;
        this.itemTitle = itemTitle;
        this.tabText = tabText;
        this.actionText = actionText;
        this.submitButton = submitButton;
    }
}
