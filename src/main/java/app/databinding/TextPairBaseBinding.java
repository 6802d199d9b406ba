/*
 * Holds the views of a two-text row: a BLLinearLayout container with a left and a right TextView.
 * A subclass passes the mapped views in, and the constructor stores each one in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    public final com.noober.background.view.BLLinearLayout rootBox;

    public final android.widget.TextView leftText;

    public final android.widget.TextView rightText;

    public TextPairBaseBinding(Object bindingComponent, View view, int localFieldCount,
                               com.noober.background.view.BLLinearLayout rootBox, android.widget.TextView leftText,
                               android.widget.TextView rightText) {
        super(bindingComponent, view, localFieldCount);

        this.rootBox = rootBox;

        this.leftText = leftText;

        this.rightText = rightText;

    }
}
