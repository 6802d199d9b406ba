/*
 * Abstract base that stores a rounded text button and a linear content container. A subclass maps
 * the inflated views and passes the button first, then the container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

/**
 * 内容容器文字按钮绑定类
 */
public abstract class TextButtonContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final BLTextView textButton;

    public TextButtonContainerBinding(Object bindingComponent,
        View root,
        int localFieldCount,
        BLTextView textButton,
        LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.textButton = textButton;
        this.container = container;
    }
}
