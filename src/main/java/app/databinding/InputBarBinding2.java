package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * 输入栏绑定。
 */
public abstract class InputBarBinding2 extends ViewDataBinding {

    /**
     * 输入框。
     */
    public final AppCompatEditText inputField;

    /**
     * 清空按钮。
     */
    public final ImageView clearButton;

    /**
     * 输入容器。
     */
    public final BLLinearLayout inputContainer;

    /**
     * 发送按钮。
     */
    public final BLTextView sendButton;

    /**
     * 提示文本。
     */
    public final TextView hintText;

    /**
     * 计数文本。
     */
    public final TextView countText;
    /** The code field, as the join dialogs name it. */
    public AppCompatEditText getEtCode() { return inputField; }

    /**
     * 构造方法。
     *
     * @param _bindingComponent 绑定组件。
     * @param _root 根视图。
     * @param _localFieldCount 局部字段数量。
     * @param textField 输入框。
     * @param editIcon 清空按钮。
     * @param inputLayout 输入容器。
     * @param sendButton 发送按钮。
     * @param messageText 提示文本。
     * @param countText 计数文本。
     */
    public InputBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatEditText textField, ImageView editIcon, BLLinearLayout inputLayout,
                            BLTextView sendButton, TextView messageText, TextView countText) {
        // Parameter names differ from the fields they fill: textField goes to inputField, editIcon
        // to clearButton, inputLayout to inputContainer and messageText to hintText. Only position
        // counts. hintText and countText share a type, so swapping them compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = textField;
        this.clearButton = editIcon;
        this.inputContainer = inputLayout;
        this.sendButton = sendButton;
        this.hintText = messageText;
        this.countText = countText;
    }
}
