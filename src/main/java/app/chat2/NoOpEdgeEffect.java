package app.chat2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Edge effect that never draws, hiding the overscroll glow.
 */
public final class NoOpEdgeEffect
extends EdgeEffect {
    public NoOpEdgeEffect(Context context) {
        super(context);
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }
}
