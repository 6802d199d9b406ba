/* Stand-in for the app-update library's dialog style. */
package styles;

public final class ResourceStyles {
    public static final int c = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;

    private ResourceStyles() {
    }
}
