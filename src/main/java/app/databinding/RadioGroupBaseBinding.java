/*
 * Abstract base that stores a rounded radio group and its three radio buttons. It adds no binding
 * logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;

/**
 * 单选组基础绑定类
 */
public abstract class RadioGroupBaseBinding extends ViewDataBinding {
    public final BLRadioButton optionThree;
    public final BLRadioButton optionOne;
    public final BLRadioButton optionTwo;
    public final BLRadioGroup optionGroup;

    /**
     * The buttons are taken by position. All three share a type, so a subclass that passes them
     * out of order still compiles.
     */
    public RadioGroupBaseBinding(Object bindingComponent,
        View root,
        int localFieldCount,
        BLRadioButton optionOne,
        BLRadioButton optionTwo,
        BLRadioButton optionThree,
        BLRadioGroup optionGroup) {
        super(bindingComponent, root, localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
    }
}
