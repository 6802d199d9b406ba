// Stand-in for net.lucode.hackware.magicindicator.MagicIndicator (MagicIndicator by hackware1993), which Maven
// Central does not serve. The app's code only declares it in bindings and calls none of its members, so it is a
// plain FrameLayout holding whatever its layout puts in it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
