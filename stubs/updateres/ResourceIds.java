/* Stand-in for the app-update library's view ids in the app's update dialog layout (R.layout.V). */
package updateres;

import com.welledor.huanhuan.R;

public final class ResourceIds {
    /** the close ("later") view, hidden for a forced update */
    public static final int c = R.id.update_close;
    /** the update button: starts the download */
    public static final int confirm = R.id.update_confirm;

    private ResourceIds() {
    }
}
