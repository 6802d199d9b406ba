// Stand-in for com.noober.background.view.BLView (BackgroundLibrary by noober), which Maven Central does not
// serve: a View whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {

    public BLView(Context context) {
        this(context, null);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
