// Stands in for the rounded-corner view helper library (package roundhelper) the project's view/round/* views
// delegate to; not served by Maven Central. Only the members those views call.
package roundhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public interface RoundHelper {
    void attach(Context context, AttributeSet attrs, View view);

    void beforeDispatchDraw(Canvas canvas);

    void afterDispatchDraw(Canvas canvas);

    void beforeDraw(Canvas canvas);

    void afterDraw(Canvas canvas);

    void onSizeChanged(int w, int h);

    void setRadius(float radiusDp);

    void setRadiusBottom(float radiusDp);

    void setRadiusBottomLeft(float radiusDp);

    void setRadiusBottomRight(float radiusDp);

    void setRadiusLeft(float radiusDp);

    void setRadiusRight(float radiusDp);

    void setRadiusTop(float radiusDp);

    void setRadiusTopLeft(float radiusDp);

    void setRadiusTopRight(float radiusDp);
}
