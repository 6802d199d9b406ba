/*
 * Turns CameraX frames into barcode decode attempts while reusing one preallocated byte buffer.
 * analyze creates a buffer sized from the current frame when none is ready and takes it from the
 * shared queue. It copies the frame into that buffer, rotates the luminance for 90 and 270 degree
 * frames, and passes the bytes to the subclass decode. A failed or throwing attempt puts the
 * buffer back. A successful one hands the buffer to the callback and clears bufferReady so a fresh
 * buffer is created.
 */
package app.barcode;

import com.google.zxing.Result;

import analyzer.Analyzer;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import imageutil.YuvUtils;

import scanresult.BarcodeFrame;
import scanresult.FrameInfo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于CameraX的帧分析抽象基类（缓冲复用版本）
 * 
 * 为相机帧分析提供基础框架，支持缓冲区复用。
 * 通过预分配缓冲区和循环使用机制，减少内存分配开销。
 * 
 * 核心机制：
 * 1. 缓冲区复用：避免每帧都创建新的字节数组
 * 2. 队列管理：使用ConcurrentLinkedQueue管理缓冲区
 * 3. 状态控制：通过AtomicBoolean控制缓冲区创建
 * 
 * 
 */
public abstract class FrameAnalyzer implements Analyzer<Result> {
    /**
     * 并发队列，用于存储和复用字节数组
     * 
     * 存储预分配的字节数组，用于存放YUV格式的图像数据。
     * 通过复用避免频繁的内存分配。
     */
    public final Queue frameQueue = new ConcurrentLinkedQueue();

    /**
     * 缓冲区就绪状态标志
     * 
     * 用于控制缓冲区的创建时机，防止重复创建缓冲区。
     */
    public final AtomicBoolean bufferReady = new AtomicBoolean(false);

    /**
     * 分析单帧图像（缓冲复用版本）
     * 
     * 使用预分配的缓冲区进行图像数据复制和分析。
     * 
     * 工作流程：
     * 1. 需要时创建缓冲区（基于当前帧的尺寸）
     * 2. 从队列获取可用缓冲区
     * 3. 将图像数据复制到缓冲区
     * 4. 调用子类实现的decode方法分析数据
     * 5. 解码失败时返回缓冲区到队列；成功时重置状态，下一帧重新创建缓冲区
     * 
     * @param image 相机帧数据的ImageProxy对象
     * @param callback 分析结果回调接口
     */
    @Override
    public void analyze(ImageProxy image, Callback callback) {
        // 需要时创建缓冲区
        if (!bufferReady.get()) {
            // The size works out to 1.5 bytes per pixel. A 640x480 frame gives 307200 + 307200 / 4
            // * 2 = 460800 bytes. The size is fixed by the frame that triggers allocation.
            int frameLength = image.getWidth() * image.getHeight();
            // 创建足够大的YUV格式缓冲区（Y + U + V）
            byte[] buffer = new byte[frameLength + frameLength / 4 * 2];
            // At most one buffer is added per allocation, and bufferReady stops further
            // allocations until a successful decode clears it.
            frameQueue.add(buffer);
            bufferReady.set(true);
        }

        // 从队列中获取可用的字节数组
        byte[] data = (byte[]) frameQueue.poll();
        // This is null when another call still holds the only queued buffer. The frame is then
        // dropped without calling either callback method.
        if (data == null) {
            // 没有可用的字节数组，跳过此帧
            return;
        }

        try {
            // 获取图像信息
            int rotation = image.getImageInfo().getRotationDegrees();
            int w = image.getWidth();
            int h = image.getHeight();

            // 复制图像数据到缓冲区
            YuvUtils.copy(image, data);

            // 根据旋转角度调整解码方式
            Result r = null;
            if (rotation == 90 || rotation == 270) {
                // 90度或270度旋转，需要交换宽高
                byte[] rotatedData = new byte[data.length];
                // Rotates the w x h luminance plane clockwise into an h x w plane, so source pixel
                // (x, y) lands in row x, column h - 1 - y. Only the first w*h bytes of rotatedData
                // are written.
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++)
                        rotatedData[x * h + h - y - 1] = data[x + y * w];
                }
                // Width and height are swapped to match the rotated layout.
                r = decode(rotatedData, h, w);
            } else {
                // 0度或180度旋转，直接解码
                r = decode(data, w, h);
            }

            if (r != null) {
                // 解码成功，创建帧信息并重置缓冲区状态
                FrameInfo frameInfo = new FrameInfo(w, h, rotation);
                // The buffer is not returned to the queue. It travels inside the BarcodeFrame,
                // still unrotated, together with the original w, h and rotation, and the next
                // frame allocates a new buffer.
                bufferReady.set(false);
                callback.onSuccess(new BarcodeFrame(data, ImageFormat.NV21, frameInfo, r));
            } else {
                // 解码失败，返回缓冲区到队列
                frameQueue.add(data);
                // On a plain miss the buffer goes back to the queue for the next frame.
                callback.onFailure(null);
            }
        } catch (Exception e) {
            // 异常情况下返回缓冲区并通知回调
            frameQueue.add(data);
            // Exceptions from copying or decoding are reported the same way as a miss, after the
            // buffer is re-queued.
            callback.onFailure(null);
        }
    }

    /**
     * 解码图像数据（子类实现）
     * 
     * 子类需要实现此方法来处理实际的图像解码逻辑。
     * 可以使用不同的解码策略（如中心裁剪、全帧解码等）。
     * 
     * @param data 图像数据
     * @param imgW 图像宽度
     * @param imgH 图像高度
     * @return 解码结果，解码失败时返回null
     */
    public abstract Result decode(byte[] data, int imgW, int imgH);
}
