/*
 * Holds the views of an input row: an edit text with a left box and icon on one side, a right box
 * and icon on the other, and title, hint and counter text views. A subclass maps the views from
 * the layout and passes all eight to the constructor, which stores each one in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputRowBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText editText;

    public final android.widget.ImageView leftIcon;

    public final android.widget.ImageView rightIcon;

    public final com.noober.background.view.BLLinearLayout leftBox;

    public final com.noober.background.view.BLLinearLayout rightBox;

    public final com.noober.background.view.BLTextView titleView;

    public final android.widget.TextView hintView;

    public final android.widget.TextView counterView;

    /**
     * The argument order must match the subclass's casts. The types alone do not tell the two
     * image views or the two boxes apart, so swapped arguments would still compile.
     */
    public InputRowBaseBinding(Object bindingComponent, View view, int localFieldCount, androidx.appcompat.widget.AppCompatEditText editText,
                               android.widget.ImageView leftIcon, android.widget.ImageView rightIcon,
                               com.noober.background.view.BLLinearLayout leftBox, com.noober.background.view.BLLinearLayout rightBox,
                               com.noober.background.view.BLTextView titleView, android.widget.TextView hintView, android.widget.TextView counterView) {
        super(bindingComponent, view, localFieldCount);

        this.editText = editText;

        this.leftIcon = leftIcon;

        this.rightIcon = rightIcon;

        this.leftBox = leftBox;

        this.rightBox = rightBox;

        this.titleView = titleView;

        this.hintView = hintView;

        this.counterView = counterView;

    }
}
