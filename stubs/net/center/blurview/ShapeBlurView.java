// Stand-in for net.center.blurview.ShapeBlurView, which Maven Central does not serve. It does not blur what lies
// beneath; it covers it with a rounded rectangle of a mostly opaque tint (blur_overlay_color, blur_corner_radius).
package net.center.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welledor.huanhuan.R;

public class ShapeBlurView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0xE6D8D8D8;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeBlurView);
            color = a.getColor(R.styleable.ShapeBlurView_blur_overlay_color, color);
            cornerRadius = a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius, 0f);
            a.recycle();
        }
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
