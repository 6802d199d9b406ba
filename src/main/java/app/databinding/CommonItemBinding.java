/*
 * Abstract holder for thirteen views of one item layout, each stored in a public final field by
 * the constructor after ViewDataBinding has been initialised with the binding component, root and
 * local field count. ProfileBodyBinding is the subclass shown here, and it keeps its root in a
 * field of its own, so the root is not among these thirteen. The fields fall into groups: a title,
 * an icon, three containers, five labels and three buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommonItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.ImageView iconImage;
    public final com.noober.background.view.BLLinearLayout actionLayout;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final com.noober.background.view.BLTextView button1;
    public final com.noober.background.view.BLTextView button2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final com.noober.background.view.BLTextView button3;
    public final android.widget.TextView label5;

    public CommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView iconImage
        , com.noober.background.view.BLLinearLayout actionLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView label1
        , android.widget.TextView label2
        , com.noober.background.view.BLTextView button1
        , com.noober.background.view.BLTextView button2
        , android.widget.TextView label3
        , android.widget.TextView label4
        , com.noober.background.view.BLTextView button3
        , android.widget.TextView label5
    ) {
        // label1 to label5 are TextView parameters set among others of TextView-based types, so
        // the order here and in the subclass call must line up, or views land in the wrong fields
        // without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.button1 = button1;
        this.button2 = button2;
        this.label3 = label3;
        this.label4 = label4;
        this.button3 = button3;
        this.label5 = label5;
    }
}
