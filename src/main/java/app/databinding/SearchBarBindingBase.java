/*
 * Base binding that keeps ten views of one layout as final public fields: an AppCompatEditText,
 * two ImageViews, two BLLinearLayouts and five text fields. The constructor forwards the
 * component, root and local field count to ViewDataBinding. It then assigns each view argument to
 * the field of the same name, so callers reach the views directly. A subclass must cast its array
 * slots in this parameter order, or views land in the wrong fields or fail the cast.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBindingBase extends ViewDataBinding {
    public SearchBarBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
            , androidx.appcompat.widget.AppCompatEditText etEdit
            , android.widget.ImageView voiceButton
            , android.widget.ImageView emojiButton
            , com.noober.background.view.BLLinearLayout leftContainer
            , com.noober.background.view.BLLinearLayout rightContainer
            , android.widget.TextView titleText
            , com.noober.background.view.BLTextView actionText
            , android.widget.TextView hintText
            , android.widget.TextView countText
            , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEdit = etEdit;
        this.voiceButton = voiceButton;
        this.emojiButton = emojiButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public final androidx.appcompat.widget.AppCompatEditText etEdit;
    public final android.widget.ImageView voiceButton;
    public final android.widget.ImageView emojiButton;
    public final com.noober.background.view.BLLinearLayout leftContainer;
    public final com.noober.background.view.BLLinearLayout rightContainer;
    public final android.widget.TextView titleText;
    public final com.noober.background.view.BLTextView actionText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView countText;
    public final android.widget.TextView statusText;

}
