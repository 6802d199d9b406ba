/*
 * Abstract holder for the views of one inflated layout. A subclass resolves the views and passes
 * them to this constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each reference once in a public final field. Five fields are
 * plain views, while firstAction, secondAction and thirdAction are nested bindings of one type, so
 * callers reach into those for their own views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBaseBinding extends ViewDataBinding {
    public final com.noober.background.view.BLTextView titleText;
    public final android.widget.LinearLayout container;
    public final com.noober.background.view.BLLinearLayout actionLayout;
    public final app.databinding.SliderItemBinding firstAction;
    public final app.databinding.SliderItemBinding secondAction;
    public final app.databinding.SliderItemBinding thirdAction;
    public final android.widget.TextView countText;
    public final com.noober.background.view.BLTextView subtitleText;

    public ActionBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLTextView titleText
        , android.widget.LinearLayout container
        , com.noober.background.view.BLLinearLayout actionLayout
        , app.databinding.SliderItemBinding firstAction
        , app.databinding.SliderItemBinding secondAction
        , app.databinding.SliderItemBinding thirdAction
        , android.widget.TextView countText
        , com.noober.background.view.BLTextView subtitleText
    ) {
        // Java requires the super call before any field store, and the local field count tells
        // ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.actionLayout = actionLayout;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.countText = countText;
        this.subtitleText = subtitleText;
    }
}
