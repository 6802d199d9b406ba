/*
 * Appends a colored, clickable run of text to a TextView and routes taps on it to a callback.
 */
package app.common;

import android.text.SpannableString;
import android.widget.TextView;

import callback.VoidCallback;
import span.LinkMovement;

public final class LinkTextHelper {
    public static final LinkTextHelper instance = new LinkTextHelper();

    public static void appendClickableText(TextView tv, String content, int color, VoidCallback callback) {
        SpannableString spannableString = new SpannableString(content);
        tv.setLongClickable(true);
        // The span covers the whole appended string; flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        spannableString.setSpan(new ColorClickableSpan(color, new SpanClickAdapter(callback, tv)), 0, content.length(), 33);
        // A transparent highlight hides the tap highlight.
        tv.setHighlightColor(0);
        tv.append(spannableString);
        tv.setMovementMethod(LinkMovement.getInstance());
    }
}
