package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.StatusBarHeightView;

/**
 * Header bar view holder, including a StatusBarHeightView and two side layouts.
 */
public abstract class HeaderBarBinding extends ViewDataBinding {

    public final StatusBarHeightView statusBar;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final DrawableTextView submitButton;
    public final android.widget.TextView titleText;
    /**
     * leftLayout and rightLayout share a type, so their argument order alone decides which side
     * each field gets.
     */
    public HeaderBarBinding(Object bindingComponent, View root, int localFieldCount, StatusBarHeightView statusBar, LinearLayout leftLayout, LinearLayout rightLayout, DrawableTextView submitButton, 
    android.widget.TextView titleText
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusBar = statusBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}
