// Stand-in for com.noober.background.view.BLRadioButton (BackgroundLibrary by noober), which Maven Central does not
// serve: a AppCompatRadioButton whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class BLRadioButton extends AppCompatRadioButton {

    public BLRadioButton(Context context) {
        this(context, null);
    }

    public BLRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
