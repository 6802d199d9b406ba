/*
 * Abstract holder for a layout with two included input-item bindings. A concrete subclass maps the
 * inflated views, passes both child bindings up, and drives their rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 包含输入框组件的输入栏绑定
 */
public abstract class DoubleIncludeBinding extends ViewDataBinding {

    public final InputItemBinding includeFirst;
    public final InputItemBinding includeSecond;

    public DoubleIncludeBinding(Object bindingComponent, View root, int localFieldCount,
        InputItemBinding includeFirst,
        InputItemBinding includeSecond) {
        super(bindingComponent, root, localFieldCount);
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
    }
}
