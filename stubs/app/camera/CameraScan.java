// Stand-in for app.camera.CameraScan (the camera scan library bundled under a scrambled package, not served by
// Maven Central): only the result extra's key, which the scanner puts the decoded text under.
package app.camera;

public abstract class CameraScan<T> {

    public static final String SCAN_RESULT = "SCAN_RESULT";
}
