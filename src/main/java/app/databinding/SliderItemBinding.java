/*
 * Abstract slider row binding. It holds a BubbleSeekBar and a label view, plus caption and hint
 * strings that subclasses apply through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

public abstract class SliderItemBinding extends ViewDataBinding {

    public String caption;
    public String hint;
    public final BubbleSeekBar seekBar;
    public final TextView label;

    public SliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleSeekBar seekBar, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.label = label;
    }

    public abstract void setCaption(String caption);

    public abstract void setHint(String hint);
}
