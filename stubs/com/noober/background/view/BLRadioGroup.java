// Stand-in for com.noober.background.view.BLRadioGroup (BackgroundLibrary by noober), which Maven Central does not
// serve: a RadioGroup whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BLRadioGroup extends RadioGroup {

    public BLRadioGroup(Context context) {
        this(context, null);
    }

    public BLRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
