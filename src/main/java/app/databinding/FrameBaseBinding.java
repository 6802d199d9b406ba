/*
 * Abstract holder for a frame, a linear layout and a text view, each stored once in a public final
 * field after ViewDataBinding has been initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final com.noober.background.view.BLFrameLayout frameLayout;
    public final com.noober.background.view.BLLinearLayout linearLayout;
    public final com.noober.background.view.BLTextView textView;
    public final com.noober.background.view.BLTextView tvLabelName;

    public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLFrameLayout frameLayout
        , com.noober.background.view.BLLinearLayout linearLayout
        , com.noober.background.view.BLTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
        // tvLabelName has no argument of its own and points at the same view as textView, so a
        // change made through either field affects one widget.
        this.tvLabelName = textView;
    }
}
