// Stand-in for the clickable-span library (span.LinkMovement): the movement method that sends taps
// on a TextView to its clickable spans.
package span;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

public final class LinkMovement {

    private LinkMovement() {}

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
