package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

/**
 * 一个按钮与三段文字的基础绑定类
 */
public abstract class BaseTextQuadBinding extends ViewDataBinding {
    public final BLTextView textButton;
    public final TextView textOne;
    public final TextView textThree;
    /** The baby options sheet's third option (delete / abandon). */
    public TextView getTvOption3() { return textThree; }
    public final TextView textTwo;

    /** The name the AI detail page's menu uses for the second option. */
    public TextView getTvOption2() { return textTwo; }

    /**
     * Parameter order differs from field order: the button comes first, then text one, two and
     * three. All three texts share a type, so swapped arguments still compile.
     */
    public BaseTextQuadBinding(Object bindingComponent,
        View root,
        int localFieldCount,
        BLTextView textButton,
        TextView textOne,
        TextView textTwo,
        TextView textThree) {
        super(bindingComponent, root, localFieldCount);
        this.textButton = textButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
