// Stands in for RoundHelper of the rounded-corner view helper library the app's Round* views use (not on Maven Central).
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

    void onSizeChanged(int width, int height);

    void setRadius(float radiusDp);

    void setRadiusTop(float radiusDp);

    void setRadiusBottom(float radiusDp);

    void setRadiusLeft(float radiusDp);

    void setRadiusRight(float radiusDp);

    void setRadiusTopLeft(float radiusDp);

    void setRadiusTopRight(float radiusDp);

    void setRadiusBottomLeft(float radiusDp);

    void setRadiusBottomRight(float radiusDp);
}
