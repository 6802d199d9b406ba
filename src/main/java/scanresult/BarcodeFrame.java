package scanresult;

/**
 * A decoded frame: its image bytes (in imageFormat), the frame's size and rotation, and the
 * result found in it.
 */
public class BarcodeFrame<T> {
    public final byte[] imageData;
    public final int imageFormat;
    public final FrameInfo frameInfo;
    public final T result;

    public BarcodeFrame(byte[] imageData, int imageFormat, FrameInfo frameInfo, T result) {
        this.imageData = imageData;
        this.imageFormat = imageFormat;
        this.frameInfo = frameInfo;
        this.result = result;
    }

    public int getImageWidth() {
        return frameInfo.width;
    }

    public int getImageHeight() {
        return frameInfo.height;
    }

    public T getResult() {
        return result;
    }
}
