// Stands in for the rounded-corner view helper library (package roundhelper); not served by Maven Central.
// Clips the view's drawing (its own and its children's) to a rectangle with per-corner radii given in dp.
package roundhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundHelperImpl implements RoundHelper {
    private View view;
    private float density = 1f;
    // top-left, top-right, bottom-right, bottom-left, in px
    private final float[] radii = new float[4];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int saveCount = -1;

    @Override
    public void attach(Context context, AttributeSet attrs, View view) {
        this.view = view;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private void updatePath() {
        path.reset();
        float[] r = {radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
        path.addRoundRect(rect, r, Path.Direction.CW);
        if (view != null) view.invalidate();
    }

    private void clip(Canvas canvas) {
        saveCount = canvas.save();
        if (!rect.isEmpty()) canvas.clipPath(path);
    }

    private void restore(Canvas canvas) {
        if (saveCount >= 0) canvas.restoreToCount(saveCount);
        saveCount = -1;
    }

    @Override
    public void beforeDispatchDraw(Canvas canvas) {
        clip(canvas);
    }

    @Override
    public void afterDispatchDraw(Canvas canvas) {
        restore(canvas);
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        clip(canvas);
    }

    @Override
    public void afterDraw(Canvas canvas) {
        restore(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h) {
        rect.set(0, 0, w, h);
        updatePath();
    }

    private void set(float radiusDp, int... corners) {
        for (int c : corners) radii[c] = radiusDp * density;
        updatePath();
    }

    @Override
    public void setRadius(float radiusDp) {
        set(radiusDp, 0, 1, 2, 3);
    }

    @Override
    public void setRadiusBottom(float radiusDp) {
        set(radiusDp, 2, 3);
    }

    @Override
    public void setRadiusBottomLeft(float radiusDp) {
        set(radiusDp, 3);
    }

    @Override
    public void setRadiusBottomRight(float radiusDp) {
        set(radiusDp, 2);
    }

    @Override
    public void setRadiusLeft(float radiusDp) {
        set(radiusDp, 0, 3);
    }

    @Override
    public void setRadiusRight(float radiusDp) {
        set(radiusDp, 1, 2);
    }

    @Override
    public void setRadiusTop(float radiusDp) {
        set(radiusDp, 0, 1);
    }

    @Override
    public void setRadiusTopLeft(float radiusDp) {
        set(radiusDp, 0);
    }

    @Override
    public void setRadiusTopRight(float radiusDp) {
        set(radiusDp, 1);
    }
}
