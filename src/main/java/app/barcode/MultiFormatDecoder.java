/*
 * Decodes a rectangle of a planar YUV buffer with ZXing's MultiFormatReader. It tries up to three
 * variants in order: the region as given, the same region in a clockwise-rotated copy, and then
 * the inverted original region. Each variant tries HybridBinarizer first and uses
 * GlobalHistogramBinarizer only when that variant's harder flag is set. A single engine is shared
 * by all calls, so hints are set before each region is decoded and the engine is reset afterwards.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import scanconfig.BarcodeConfig;

import com.king.logx.LogX;

/**
 * 多格式条形码解码器
 * 
 * 基于ZXing MultiFormatReader实现的通用条形码解码器，
 * 支持多种条形码格式的识别和解码。
 * 
 */
public class MultiFormatDecoder extends BaseBarcodeDecoder {

    /**
     * ZXing多格式读取器
     * 
     * 内部使用的解码引擎，每次解码前设置提示信息。
     */
    public MultiFormatReader engine;

    /**
     * 构造函数
     * 
     * 创建不带配置的多格式解码器实例。
     */
    public MultiFormatDecoder() {
        this(null);
    }

    /**
     * 构造函数（带配置）
     * 
     * 使用指定的配置创建多格式解码器实例。
     * 配置可以控制解码行为、区域设置等参数。
     * 
     * @param config 扫码配置，为null时使用默认解码提示信息
     */
    public MultiFormatDecoder(BarcodeConfig config) {
        super(config);
        // decodeRegion uses engine without a null check, so the engine is created during
        // construction.
        initEngine();
    }

    /**
     * 执行实际的解码操作
     * 
     * 首先使用标准方式解码，如果失败则尝试旋转和反相后再次解码。
     *
     * @param data 原始图像数据
     * @param imgW 图像宽度
     * @param imgH 图像高度
     * @param left 解码区域左边界
     * @param top 解码区域上边界
     * @param w 解码区域宽度
     * @param h 解码区域高度
     * @return 解码结果，解码失败时返回null
     */
    @Override
    public Result decodeRegion(byte[] data, int imgW, int imgH, int left, int top, int w, int h) {
        Result r = null;
        try {
            long t0 = System.currentTimeMillis();
            // 设置解码提示信息
            this.engine.setHints(hints);
            // 创建原始亮度源
            LuminanceSource src = new PlanarYUVLuminanceSource(data, imgW, imgH, left, top, w, h, false);

            // 第一次尝试：标准解码
            r = decodeWithEngine(src, this.tryHarder);

            // Rotation and inversion run only when a config exists. Without one, only the plain
            // attempt is made, and it uses the tryHarder default of true.
            if (r == null && this.config != null) {
                // 第二次尝试：旋转后解码
                if (this.config.isTryRotated()) {
                    // 创建旋转后的图像数据
                    byte[] rot = new byte[data.length];
                    for (int y = 0; y < imgH; y++) {
                        for (int x = 0; x < imgW; x++)
                            rot[x * imgH + imgH - y - 1] = data[x + y * imgW];
                    }
                    // The region is remapped into the rotated image. For example, with imgW=640,
                    // imgH=480, left=100, top=40, w=400 and h=400, the rotated image is 480 wide
                    // and 640 tall. The new region then has left=480-40-400=40, top=100, width 400
                    // and height 400.
                    PlanarYUVLuminanceSource rotSrc = new PlanarYUVLuminanceSource(rot, imgH, imgW, imgH - top - h, left, h, w, false);
                    r = decodeWithEngine(rotSrc, this.config.isRotatedTryHarder());
                }
                if (r == null) {
                    // 第三次尝试：反相后解码
                    if (this.config.isTryInverted()) {
                        // Inversion is applied to the unrotated source, not to the rotated copy.
                        r = decodeWithEngine(src.invert(), this.config.isInvertedTryHarder());
                    }
                }
            }
            // The logged time starts before setHints and therefore covers every attempt that was
            // made.
            if (r != null) {
                // 记录成功解码的耗时
                LogX.d("Found barcode in " + (System.currentTimeMillis() - t0) + " ms");
            }

        } catch (Exception e) {
            // 这个异常是正常现象
        } finally {
            // 确保引擎状态被重置
            this.engine.reset();
        }
        // Returns null when every attempt missed or when an exception escaped the attempts.
        return r;
    }

    /**
     * 使用多格式引擎进行解码
     * 
     * 首先尝试使用第一种二值化器解码，
     * 如果失败且启用了深度解码模式，则使用另一种二值化器再次尝试。
     * 
     * @param src 亮度源对象
     * @param harder 是否启用深度解码模式
     * @return 解码结果，解码失败时返回null
     */
    private Result decodeWithEngine(LuminanceSource src, boolean harder) {
        try {
            // 第一次尝试
            Result r = this.engine.decodeWithState(new BinaryBitmap(new HybridBinarizer(src)));
            return r;
        } catch (Exception e1) {
            // 这个异常是正常现象
        }

        // When harder is false, a HybridBinarizer miss falls straight through to null.
        if (harder) {
            try {
                // 第二次尝试：换用另一种二值化器
                Result r2 = this.engine.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(src)));
                return r2;
            } catch (Exception e2) {
                // 这个异常是正常现象
            }
        }
        return null;
    }

    /**
     * 初始化多格式引擎
     * 
     * 创建MultiFormatReader实例，准备进行条形码解码。
     */
    private void initEngine() {
        this.engine = new MultiFormatReader();
    }

}
