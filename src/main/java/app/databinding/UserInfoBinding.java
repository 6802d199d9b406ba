/*
 * Holds three TextViews of one layout as final fields, set once through the constructor, and
 * returns the same three views again through getters with other names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView timeText;
    public final TextView contentText;
    /** The add menu's items, as the tabs name them. */
    public TextView getTvCreateGroup() { return nameText; }
    /**
     * Returns the same object as timeText; getTvLink likewise returns contentText.
     */
    public TextView getTvScanQr() { return timeText; }
    public TextView getTvLink() { return contentText; }
    public UserInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, TextView timeText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
