package app.barcode;

import com.google.zxing.Result;

import android.graphics.Rect;

import scanconfig.BarcodeConfig;
import scanconfig.BarcodeDefaults;

import java.util.Map;

/**
 * 条码扫码解码器基类
 * 
 * 提供扫码的基础功能，支持中心区域裁剪和配置化处理。
 * 继承自FrameAnalyzer。
 * 
 */
public abstract class BaseBarcodeDecoder extends FrameAnalyzer {
    /** 区域偏移X坐标 */
    public int offsetX = 0;

    /** 区域偏移Y坐标 */
    public int offsetY = 0;

    /** 扫码配置对象 */
    public BarcodeConfig config;

    /** ZXing解码提示信息 */
    public Map hints;

    /** 首次解码失败后是否再用另一种二值化方式重试 */
    public boolean tryHarder = true;

    /** 中心区域裁剪比例 */
    public float cropRatio = 0.8f;

    /**
     * 构造函数
     * 
     * @param config 扫码配置，为null时使用默认解码提示信息
     */
    public BaseBarcodeDecoder(BarcodeConfig config) {
        // With a null config only hints are replaced; tryHarder, cropRatio and the offsets keep
        // their field defaults of true, 0.8, 0 and 0.
        this.config = config;
        if (config != null) {
            this.hints = config.getHints();
            this.tryHarder = config.isTryHarder();
            this.cropRatio = config.getCropRatio();
            this.offsetX = config.getOffsetX();
            this.offsetY = config.getOffsetY();
        } else {
            this.hints = BarcodeDefaults.DEFAULT_HINTS;
        }
    }

    /**
     * 执行条码解码
     * 
     * 根据配置确定解码区域：
     * 1. 全帧模式：解码整个图像
     * 2. 指定区域：解码配置的裁剪矩形
     * 3. 中心裁剪：解码图像中心的方形区域
     * 
     * @param data 图像数据
     * @param width 图像宽度
     * @param height 图像高度
     * @return 解码结果，失败时返回null
     */
    @Override
    public Result decode(byte[] data, int width, int height) {
        if (config != null) {
            // Full frame takes priority over a configured crop rect. The center crop applies only
            // when neither is set or when config is null.
            if (config.isFullFrame()) {
                return decodeRegion(data, width, height, 0, 0, width, height);
            }
            Rect r = config.getCropRect();
            if (r != null) {
                return decodeRegion(data, width, height, r.left, r.top, r.width(), r.height());
            }
        }

        // The square's side comes from the shorter edge. Example: 640x480 with ratio 0.8 gives
        // size 384 at left 128, top 48, before the offsets, which are not clamped to the image.
        int min = Math.min(width, height);
        int size = (int) (min * cropRatio);
        return decodeRegion(data, width, height, (width - size) / 2 + offsetX, (height - size) / 2 + offsetY, size, size);
    }

    /**
     * 解码指定区域（子类实现）
     * 
     * @param data 完整图像数据
     * @param imgW 图像总宽度
     * @param imgH 图像总高度
     * @param left 区域左边界
     * @param top 区域上边界
     * @param w 区域宽度
     * @param h 区域高度
     * @return 解码结果，失败时返回null
     */
    public abstract Result decodeRegion(byte[] data, int imgW, int imgH, int left, int top, int w, int h);
}
