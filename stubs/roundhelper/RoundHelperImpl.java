// Stands in for RoundHelperImpl of the rounded-corner view helper library (not on Maven Central): clips the view
// to a rounded rectangle whose corner radii (in dp) come from the setters. Layout attributes are not read.
package roundhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundHelperImpl implements RoundHelper {
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private float density = 1f;
    private View view;

    @Override
    public void attach(Context context, AttributeSet attrs, View view) {
        this.view = view;
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void beforeDispatchDraw(Canvas canvas) {
        clip(canvas);
    }

    @Override
    public void afterDispatchDraw(Canvas canvas) {
        canvas.restore();
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        clip(canvas);
    }

    @Override
    public void afterDraw(Canvas canvas) {
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        bounds.set(0, 0, width, height);
        rebuild();
    }

    @Override
    public void setRadius(float radiusDp) {
        corners(radiusDp, radiusDp, radiusDp, radiusDp);
    }

    @Override
    public void setRadiusTop(float radiusDp) {
        corners(radiusDp, radiusDp, -1, -1);
    }

    @Override
    public void setRadiusBottom(float radiusDp) {
        corners(-1, -1, radiusDp, radiusDp);
    }

    @Override
    public void setRadiusLeft(float radiusDp) {
        corners(radiusDp, -1, -1, radiusDp);
    }

    @Override
    public void setRadiusRight(float radiusDp) {
        corners(-1, radiusDp, radiusDp, -1);
    }

    @Override
    public void setRadiusTopLeft(float radiusDp) {
        corners(radiusDp, -1, -1, -1);
    }

    @Override
    public void setRadiusTopRight(float radiusDp) {
        corners(-1, radiusDp, -1, -1);
    }

    @Override
    public void setRadiusBottomLeft(float radiusDp) {
        corners(-1, -1, -1, radiusDp);
    }

    @Override
    public void setRadiusBottomRight(float radiusDp) {
        corners(-1, -1, radiusDp, -1);
    }

    /** Top-left, top-right, bottom-right, bottom-left in dp; a negative value keeps that corner. */
    private void corners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] dp = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            if (dp[i] >= 0) {
                radii[2 * i] = dp[i] * density;
                radii[2 * i + 1] = dp[i] * density;
            }
        }
        rebuild();
        if (view != null) {
            view.invalidate();
        }
    }

    private void rebuild() {
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    private void clip(Canvas canvas) {
        canvas.save();
        if (!bounds.isEmpty()) {
            canvas.clipPath(path);
        }
    }
}
