package app.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 支持中英文混合输入的长度限制过滤器
 * 宽字符按 2 计，其余字符按 1 计，用于限制输入框的字符长度
 */
public final class InputLengthFilter implements InputFilter {

    /** 最大长度限制 */
    public int maxLength;
    
    /** 长度变化监听器 */
    public LengthListener listener;

    /**
     * 构造函数
     * @param maxLength 最大长度限制
     * @param listener 长度变化监听器
     */
    public InputLengthFilter(int maxLength, LengthListener listener) {
        this.maxLength = maxLength;
        this.listener = listener;
    }

    /**
     * 过滤输入内容
     * @param source 要输入的新文本
     * @param start 新文本中开始的位置
     * @param end 新文本中结束的位置
     * @param dest 当前输入框的文本内容
     * @param dstart 当前光标的开始位置
     * @param dend 当前光标的结束位置
     * @return 过滤后的文本
     */
    @Override
    public CharSequence filter(
        CharSequence source,
        int start,
        int end,
        Spanned dest,
        int dstart,
        int dend
    ) {
        // Lengths are in half units: each char counts 1, plus 1 more if wide, compared against
        // maxLength * 2. Example: maxLength 5 allows five wide or ten narrow chars.
        String destStr = dest.subSequence(dstart, dend).toString();
        // The replaced selection is subtracted. With no selection destStr is empty and the term is
        // 0.
        int add= (dend-dstart)>0?1:-1;
        int destWc= destStr.length() + WideCharCounter.instance.countWideChars(destStr);
        int realLength = (dest.toString().length() + WideCharCounter.instance.countWideChars(dest.toString()))-destWc*add;
        int realSourceLen = (source.toString().length() + WideCharCounter.instance.countWideChars(source.toString())) + realLength;
        // Overflow rejects the whole input, not a prefix, and reports the length without it.
        if (realSourceLen > maxLength * 2) {
        if (listener != null) {
                listener.onOverflow(maxLength);
        }
            if (listener != null) {
                // Lengths are halved with integer division, so 3 units report as 1.
                listener.onLengthChanged(realLength/2);
            }
            source = "";
        } else {
        if (listener != null) {
                listener.onLengthChanged(realSourceLen/2);
            }
        }
        return source;
    }
}
