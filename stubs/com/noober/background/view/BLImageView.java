// Stand-in for com.noober.background.view.BLImageView (BackgroundLibrary by noober), which Maven Central does not
// serve: a AppCompatImageView whose background (and text colours) come from the bl_* attributes of its layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context) {
        this(context, null);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLAttrs.apply(this, attrs);
    }
}
