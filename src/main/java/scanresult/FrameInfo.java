package scanresult;

/**
 * Size and rotation of the camera frame a result came from.
 */
public class FrameInfo {
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public FrameInfo(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
