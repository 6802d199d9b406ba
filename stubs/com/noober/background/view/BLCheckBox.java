// Stand-in for com.noober.background.view.BLCheckBox (BackgroundLibrary by noober), which Maven Central does not
// serve: a AppCompatCheckBox whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class BLCheckBox extends AppCompatCheckBox {

    public BLCheckBox(Context context) {
        this(context, null);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
