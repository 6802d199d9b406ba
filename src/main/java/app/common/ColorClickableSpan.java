/*
 * Text span that draws its text in one fixed color with no underline; clicks go to the given
 * SpanClickAdapter.
 */
package app.common;

import android.text.TextPaint;

import span.TouchableSpan;

public final class ColorClickableSpan extends TouchableSpan {
    public final int color;

    public ColorClickableSpan(int color, SpanClickAdapter spanClickAdapter) {
        super(spanClickAdapter);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Super runs first so the color and underline set below override its styling.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
