package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a footer layout's views, filled once by the constructor.
 */
public abstract class FooterBinding extends ViewDataBinding {

    /**
     * Title layout.
     */
    public final ItemInfoBinding2 bottomLayout;

    /**
     * Action text.
     */
    public final TextView actionText;

    /**
     * Name text.
     */
    public final TextView leftText;

    /**
     * Constructor.
     *
     * @param _bindingComponent Binding component.
     * @param _root             Root view.
     * @param _localFieldCount  Local field count.
     * @param bottomLayout      Title layout.
     * @param actionText        Action text.
     * @param leftText          Name text.
     */
    public FooterBinding(Object _bindingComponent,
                         View _root,
                         int _localFieldCount,
                         ItemInfoBinding2 bottomLayout,
                         TextView actionText,
                         TextView leftText) {
        super(_bindingComponent, _root, _localFieldCount);
        // bottomLayout holds a nested ItemInfoBinding2, not a view. actionText and leftText
        // share a type, so swapping them compiles.
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.leftText = leftText;
    }
}
