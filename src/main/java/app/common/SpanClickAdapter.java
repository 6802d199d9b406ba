/*
 * Adapts a span's click into a VoidCallback invocation, keeping alongside it the TextView the span
 * lives in.
 */
package app.common;

import android.widget.TextView;

import callback.VoidCallback;
import span.TouchableSpan;

public final class SpanClickAdapter implements TouchableSpan.OnSpanClickListener {
    public final VoidCallback callback;
    public final TextView view;

    public SpanClickAdapter(VoidCallback voidCallback, TextView textView) {
        this.callback = voidCallback;
        this.view = textView;
    }

    @Override
    public void onClick() {
        VoidCallback voidCallback = this.callback;
        // A null callback leaves the click with no effect.
        if (voidCallback != null) {
            voidCallback.invoke();
        }
    }
}
