package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import scanconfig.BarcodeConfig;

import com.king.logx.LogX;

/**
 * 基于ZXing Reader的条码解码器
 * 
 * 使用特定的ZXing Reader实现条码的解码功能。
 * 支持多种解码策略：
 * 1. 标准解码：直接使用Reader进行解码
 * 2. 旋转解码：尝试旋转图像后再次解码
 * 3. 反相解码：尝试反相图像后再次解码
 * 
 */
public abstract class ReaderBarcodeDecoder extends BaseBarcodeDecoder {
    
    /**
     * 特定的ZXing Reader实例
     * 由子类创建具体的Reader实现
     */
    public Reader reader;

    /**
     * 构造函数
     * 
     * @param config 扫码配置对象
     */
    public ReaderBarcodeDecoder(BarcodeConfig config) {
        // createReader runs from this constructor after super has set config and hints, but before
        // subclass field initializers run, so implementations must not read their own fields.
        super(config);
        initReader();
    }

    /**
     * 解码指定区域的图像数据
     * 
     * 依次尝试多种解码策略：
     * 1. 标准解码：直接使用原始图像数据
     * 2. 旋转解码：如果配置允许，尝试旋转图像
     * 3. 反相解码：如果配置允许，尝试反相图像
     * 
     * @param data 图像数据
     * @param imgW 图像宽度
     * @param imgH 图像高度
     * @param left 区域左边界
     * @param top 区域上边界
     * @param w 区域宽度
     * @param h 区域高度
     * @return 解码结果，失败时返回null
     */
    @Override
    public Result decodeRegion(byte[] data, int imgW, int imgH, int left, int top, int w, int h) {
        // Returning before the try means reset is never called on a null reader.
        if (reader == null)
            return null;
        Result r = null;
        // A crop outside the image makes PlanarYUVLuminanceSource throw. That and any other
        // exception end as a null result, and reset still runs.
        try {
            long t0 = System.currentTimeMillis();
            // 创建亮度源
            LuminanceSource src = new PlanarYUVLuminanceSource(data, imgW, imgH, left, top, w, h, false);

            // 第一次尝试：标准解码
            r = decodeWithReader(src, tryHarder);
            // The extra tries run only when the first try fails and a config exists.
            if (r == null && config != null) {
                // 第二次尝试：旋转解码
                if (config.isTryRotated()) {
                    // This is the same clockwise luma rotation as in FrameAnalyzer. The result is
                    // imgH wide and imgW tall, so the crop is passed with its axes swapped.
                    byte[] rot = new byte[data.length];
                    for (int y = 0; y < imgH; y++) {
                        for (int x = 0; x < imgW; x++)
                            rot[x * imgH + imgH - y - 1] = data[x + y * imgW];
                    }
                    PlanarYUVLuminanceSource rotSrc = new PlanarYUVLuminanceSource(rot, imgH, imgW, imgH - top - h, left, h, w, false);
                    r = decodeWithReader(rotSrc, config.isRotatedTryHarder());
                }
                // 第三次尝试：反相解码
                if (r == null && config.isTryInverted()) {
                    r = decodeWithReader(src.invert(), config.isInvertedTryHarder());
                }
            }
            // t0 covers all attempts, and only successes are logged.
            if (r != null)
                LogX.d("Found barcode in " + (System.currentTimeMillis() - t0) + " ms");
        } catch (Exception e) {
            // 这个异常是正常现象
        } finally {
            // 确保Reader状态被重置
            reader.reset();
        }
        return r;
    }

    /**
     * 使用Reader解码指定的亮度源
     * 
     * 先尝试使用第一种二值化器进行解码，
     * 如果失败且启用了深度解码模式，则使用另一种二值化器重试。
     * 
     * @param src 亮度源
     * @param harder 是否启用深度解码模式
     * @return 解码结果，失败时返回null
     */
    public final Result decodeWithReader(LuminanceSource src, boolean harder) {
        // Each pass gets a fresh BinaryBitmap over the same source. Reader.decode reports "not
        // found" by throwing, so an exception here just means no result.
        try {
            // 第一次尝试
            return reader.decode(new BinaryBitmap(new HybridBinarizer(src)), hints);
        } catch (Exception e1) {
            // 这个异常是正常现象
        }

        // harder only decides whether the second pass runs; the first pass always runs.
        if (harder) {
            try {
                // 第二次尝试：换用另一种二值化器
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(src)), hints);
            } catch (Exception e2) {
                // 这个异常是正常现象
            }
        }
        return null;
    }

    /**
     * 初始化Reader实例
     * 调用子类实现的createReader方法创建具体的Reader
     */
    public final void initReader() {
        reader = createReader();
    }

    /**
     * 创建特定的ZXing Reader实例（子类实现）
     * 
     * 子类需要实现此方法来创建具体的Reader实现。
     * 
     * @return Reader实例，为null时不进行解码
     */
    public abstract Reader createReader();

}
