/*
 * The proxy wraps the frame bytes without copying them, so all three planes read the same array.
 * close() does nothing and getImage() returns null, so consumers must read the planes.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;

/**
 * A camera preview frame in NV21 (the legacy camera's format) seen as a YUV_420_888 ImageProxy:
 * the luma plane, then U and V read from the interleaved VU bytes.
 */
final class Nv21ImageProxy implements ImageProxy {
    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final ImageInfo imageInfo;
    private Rect cropRect;

    Nv21ImageProxy(byte[] nv21, int width, int height, int rotationDegrees, long timestamp) {
        this.width = width;
        this.height = height;
        this.cropRect = new Rect(0, 0, width, height);
        // NV21 holds width*height luma bytes, then V,U byte pairs, one pair for each 2x2 block.
        // For example, 640x480 gives 307200 luma bytes followed by 153600 chroma bytes.
        int lumaSize = width * height;
        ByteBuffer all = ByteBuffer.wrap(nv21);
        // V starts at lumaSize and U one byte later, both with pixel stride 2. Each chroma row
        // holds width/2 pairs, which is width bytes, so the row stride is width. The U buffer is
        // one byte shorter than V.
        this.planes = new PlaneProxy[]{
                plane(slice(all, 0, lumaSize), width, 1),
                plane(slice(all, lumaSize + 1, nv21.length - lumaSize - 1), width, 2),
                plane(slice(all, lumaSize, nv21.length - lumaSize), width, 2)};
        this.imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, rotationDegrees, new Matrix(), 0);
    }

    private static ByteBuffer slice(ByteBuffer all, int start, int length) {
        // Positions are set on a duplicate, so the shared wrapper's position and limit are
        // untouched; slice() then makes index 0 the start of the plane.
        ByteBuffer copy = all.duplicate();
        copy.position(start);
        copy.limit(start + length);
        return copy.slice();
    }

    private static PlaneProxy plane(ByteBuffer buffer, int rowStride, int pixelStride) {
        return new PlaneProxy() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
    }

    @Override
    public void close() {
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public void setCropRect(Rect rect) {
        // Passing null resets the crop to the whole frame.
        cropRect = rect != null ? rect : new Rect(0, 0, width, height);
    }

    @Override
    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return null;
    }
}
