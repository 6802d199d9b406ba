package app.common;

/**
 * 长度变化监听接口
 */
public interface LengthListener {
    
    /**
     * 长度溢出回调
     * @param maxLength 最大长度限制
     */
    void onOverflow(int maxLength);
    
    /**
     * 长度变化回调
     * @param newLength 新的长度
     */
    void onLengthChanged(int newLength);
}
