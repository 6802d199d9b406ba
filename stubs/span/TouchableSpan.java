// Stand-in for the clickable-span library (span.TouchableSpan): a ClickableSpan that tells its
// listener when the span is tapped.
package span;

import android.text.style.ClickableSpan;
import android.view.View;

public class TouchableSpan extends ClickableSpan {

    public interface OnSpanClickListener {
        void onClick();
    }

    private final OnSpanClickListener listener;

    public TouchableSpan(OnSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick();
        }
    }
}
