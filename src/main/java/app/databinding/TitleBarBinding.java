/*
 * Holds a title bar's four views (a title, a subtitle and two BLTextView side buttons) as final
 * fields, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final TextView subtitleText;
    public final com.noober.background.view.BLTextView leftButton;
    public final com.noober.background.view.BLTextView rightButton;
    /**
     * titleText/subtitleText and leftButton/rightButton are same-typed pairs, so only argument
     * position decides which view lands in each field.
     */
    public TitleBarBinding(Object bindingComponent, View root, int localFieldCount, 
    android.widget.TextView titleText, TextView subtitleText, com.noober.background.view.BLTextView leftButton, com.noober.background.view.BLTextView rightButton
    
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
