package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.StatusBarHeightView;

/**
 * Holds the views of a web page layout, filled once by the constructor and never reassigned.
 */
public abstract class WebPageBinding extends ViewDataBinding {

    /**
     * Status bar.
     */
    public final StatusBarHeightView statusBar;

    /**
     * Back icon.
     */
    public final ImageView backButton;

    /**
     * Container.
     */
    public final LinearLayout container;

    /**
     * Progress bar.
     */
    public final ProgressBar progressBar;

    /**
     * Title bar.
     */
    public final ItemInfoBinding2 titleBar;

    /**
     * Action text.
     */
    public final BLTextView actionText;

    /**
     * Title text.
     */
    public final TextView titleText;

    /**
     * Web view.
     */
    public final WebView webview;

    /**
     * 构造方法。
     *
     * @param _bindingComponent 绑定组件。
     * @param _root 根视图。
     * @param _localFieldCount 局部字段数量。
     * @param statusBar 状态栏占位。
     * @param backButton 返回按钮。
     * @param container 容器。
     * @param progressBar 进度条。
     * @param titleBar 标题栏。
     * @param actionText 操作按钮。
     * @param titleText 标题文本。
     * @param webview 网页视图。
     */
    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          StatusBarHeightView statusBar, ImageView backButton, LinearLayout container,
                          ProgressBar progressBar, ItemInfoBinding2 titleBar, BLTextView actionText,
                          TextView titleText, WebView webview) {
        // Views are matched by position, so every super call must keep this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.container = container;
        this.progressBar = progressBar;
        // titleBar is a nested binding rather than a view. The classes shown that hold an
        // ItemInfoBinding2 also register it with setContainedBinding and forward
        // executeBindings, hasPendingBindings and invalidateAll to it.
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.titleText = titleText;
        this.webview = webview;
    }
}
