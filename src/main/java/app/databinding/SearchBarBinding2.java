/*
 * Holds nine views of a search bar layout as final fields: two BLTextView buttons, an
 * AppCompatEditText, an icon, a BLLinearLayout panel, a content layout, a title and two plain
 * views. A subclass locates them and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final com.noober.background.view.BLTextView confirmButton;
    public final com.noober.background.view.BLTextView cancelButton;
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    public final ImageView iconImage;
    public final com.noober.background.view.BLLinearLayout panelLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final View divider;
    public final View shadowView;
    /**
     * confirmButton/cancelButton and divider/shadowView are same-typed pairs.
     * SearchBarBindingImpl, for instance, passes slot 6 as confirmButton and slot 8 as
     * cancelButton, so swapping their positions would swap the buttons.
     */
    public SearchBarBinding2(Object bindingComponent, View root, int localFieldCount, com.noober.background.view.BLTextView confirmButton, com.noober.background.view.BLTextView cancelButton, androidx.appcompat.widget.AppCompatEditText inputField, ImageView iconImage, com.noober.background.view.BLLinearLayout panelLayout, RelativeLayout contentLayout, TextView titleText, View divider, View shadowView
    
    
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.panelLayout = panelLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.shadowView = shadowView;
    }
}
