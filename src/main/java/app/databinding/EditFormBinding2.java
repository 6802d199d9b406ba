/*
 * Abstract base for an information edit form. It holds references to the form's two inputs, two
 * avatars, two images, the radio group and its three buttons, six labels, a divider, the scroll,
 * wrap and footer containers, and one nested title binding. A subclass maps the inflated views
 * into an array and passes each one to the constructor by position. This class only stores the
 * views and adds no binding logic of its own.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.welledor.huanhuan.view.DrawableTextView;

/**
 * 信息编辑表单
 */
public abstract class EditFormBinding2 extends ViewDataBinding {
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final LinearLayout footerLayout;
    public final CircleImageView leftAvatar;
    public final BLImageView frontImage;
    public final CircleImageView rightAvatar;
    public final BLImageView backImage;
    /**
     * Nested binding of the included title layout. The shown subclass registers it with
     * setContainedBinding and forwards executeBindings, hasPendingBindings and invalidateAll to
     * it.
     */
    public final ItemInfoBinding2 includedTitle;
    public final DrawableTextView drawableText;
    public final View divider;
    public final TextView labelOne;
    public final TextView labelFour;
    public final TextView labelTwo;
    public final TextView labelFive;
    public final TextView labelThree;
    public final TextView labelSix;
    public final BLLinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final RadioGroup radioGroup;
    public final BLRadioButton radioOne;
    public final BLRadioButton radioTwo;
    public final BLRadioButton radioThree;
    public final WrapLayout wrapLayout;

    /**
     * Arguments are matched by position, in an order that differs from the field declaration
     * order. The six labels, the two inputs, the two avatars, the two images and the three radio
     * buttons each share a type. Swapping two of them still compiles but attaches the wrong view
     * to a field.
     */
    public EditFormBinding2(Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatEditText nameInput,
        AppCompatEditText phoneInput,
        CircleImageView leftAvatar,
        CircleImageView rightAvatar,
        BLImageView frontImage,
        BLImageView backImage,
        BLLinearLayout contentLayout,
        LinearLayout footerLayout,
        NestedScrollView scrollView,
        RadioGroup radioGroup,
        BLRadioButton radioOne,
        BLRadioButton radioTwo,
        BLRadioButton radioThree,
        ItemInfoBinding2 includedTitle,
        DrawableTextView drawableText,
        TextView labelOne,
        TextView labelFour,
        TextView labelTwo,
        TextView labelFive,
        TextView labelThree,
        TextView labelSix,
        View divider,
        WrapLayout wrapLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.includedTitle = includedTitle;
        this.drawableText = drawableText;
        this.labelOne = labelOne;
        this.labelFour = labelFour;
        this.labelTwo = labelTwo;
        this.labelFive = labelFive;
        this.labelThree = labelThree;
        this.labelSix = labelSix;
        this.divider = divider;
        this.wrapLayout = wrapLayout;
    }
}
