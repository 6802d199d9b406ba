package imageutil;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/**
 * Copies a camera frame (YUV_420_888, three planes) into a byte array laid out as NV21: the
 * width*height luma bytes, then V and U interleaved at half resolution.
 */
public final class YuvUtils {

    private YuvUtils() {
    }

    /**
     * data must hold at least width*height*3/2 bytes.
     */
    public static void copy(ImageProxy image, byte[] data) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();

        // Luma, row by row: rows may be padded past the width.
        ImageProxy.PlaneProxy yPlane = planes[0];
        ByteBuffer yBuffer = yPlane.getBuffer();
        int yRowStride = yPlane.getRowStride();
        int yPixelStride = yPlane.getPixelStride();
        int out = 0;
        for (int row = 0; row < height; row++) {
            int rowStart = row * yRowStride;
            if (yPixelStride == 1) {
                yBuffer.position(rowStart);
                yBuffer.get(data, out, width);
                out += width;
            } else {
                for (int col = 0; col < width; col++) {
                    data[out++] = yBuffer.get(rowStart + col * yPixelStride);
                }
            }
        }

        // Chroma: V then U for each 2x2 block.
        ImageProxy.PlaneProxy uPlane = planes[1];
        ImageProxy.PlaneProxy vPlane = planes[2];
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        int uvRowStride = uPlane.getRowStride();
        int uvPixelStride = uPlane.getPixelStride();
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        for (int row = 0; row < chromaHeight; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                data[out++] = vBuffer.get(index);
                data[out++] = uBuffer.get(index);
            }
        }
    }
}
