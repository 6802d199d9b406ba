/*
 * Draws a ring of 12 rounded bars of rising opacity and turns the whole ring in 30-degree steps,
 * as a loading indicator. The animator calls onAnimationUpdate, which snaps the animated value to
 * a multiple of 30 and invalidates. draw then rotates the canvas by that angle and stamps the
 * cached bar path 12 times. start and stop attach and detach the update listener, so frames change
 * only while it runs.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends SpinnerBaseDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int FRAME_COUNT = 12;

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    /**
     * With the null interpolator the value moves linearly from 30 to 3600 over ten seconds, about
     * ten full turns, or roughly twelve 30-degree steps per second.
     */
    public ValueAnimator animator = ValueAnimator.ofInt(30, 3600);
    public int angle = 0;
    public Path petalPath = new Path();


    public SpinnerDrawable() {
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar radius r is the width divided by 22, at least 1 px. The bar is a capsule on the
        // horizontal midline from width - 5r to width - r. At 220 px wide, r is 10 and the bar
        // spans x 170 to 210. The path is rebuilt only when the bounds size changes.
        float dotWidth = Math.max(1, (float) width / (FRAME_COUNT + 10));
        float r = dotWidth;
        if (cachedWidth != width || cachedHeight != height) {
            petalPath.reset();
            petalPath.addCircle(width - r, (float) height / 2, r, Path.Direction.CW);
            petalPath.addRect(width - r * 5, (float) height / 2 - r, width - r, (float) height / 2 + r, Path.Direction.CW);
            petalPath.addCircle(width - r * 5, (float) height / 2, r, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        // The animated angle turns the whole ring first. Each loop pass then adds 30 degrees
        // before drawing, so the twelve bars fill the full circle.
        canvas.rotate(angle, width / 2f, height / 2f);
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < FRAME_COUNT; i++) {
            // Alpha starts at 85 and rises by 17 per petal, capped at 255 and scaled by the
            // drawable's own alpha, so the petals fade around the circle.
            paint.setAlpha(Math.min(255, (i + 5) * 17) * baseAlpha / 255);
            canvas.rotate((int) 360 / FRAME_COUNT, width/2f, height/2f);
            canvas.drawPath(petalPath, paint);
        }
        // Restores the alpha set through setAlpha, which the per-bar loop overwrote.
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 角度按 30 度取整，形成逐格转动的效果
        angle = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not already running, which avoids
            // duplicate callbacks. stop removes it, so a later start can add it again.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing the update listener stops any further invalidation once the animator is
            // cancelled.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
