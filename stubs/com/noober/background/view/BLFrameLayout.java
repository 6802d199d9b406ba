// Stand-in for com.noober.background.view.BLFrameLayout (BackgroundLibrary by noober), which Maven Central does not
// serve: a FrameLayout whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {

    public BLFrameLayout(Context context) {
        this(context, null);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
