/*
 * Keeps final references to a header bar's five views: a StatusBarHeightView, two LinearLayouts,
 * the DrawableTextView tvAddChannel and a title TextView. A subclass supplies them through the
 * constructor, which stores each one after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.StatusBarHeightView;

public abstract class HeaderBarBinding extends ViewDataBinding {

    public final StatusBarHeightView statusBar;
    public final LinearLayout llChannels;
    public final LinearLayout drawerBg;
    public final DrawableTextView tvAddChannel;
    public final android.widget.TextView tvTitle;
    /**
     * llChannels and drawerBg share a type, so their argument order alone decides which side
     * each field gets.
     */
    public HeaderBarBinding(Object bindingComponent, View root, int localFieldCount, StatusBarHeightView statusBar, LinearLayout llChannels, LinearLayout drawerBg, DrawableTextView tvAddChannel, 
    android.widget.TextView tvTitle
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusBar = statusBar;
        this.llChannels = llChannels;
        this.drawerBg = drawerBg;
        this.tvAddChannel = tvAddChannel;
        this.tvTitle = tvTitle;
    }
}
