// Stand-in for the RoundHelper library (roundhelper.*), which Maven Central does not serve: the views
// of view/round clip their drawing to a rectangle with rounded corners through it.
package roundhelper

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

interface RoundHelper {
    fun attach(context: Context, attrs: AttributeSet?, view: View)
    fun beforeDispatchDraw(canvas: Canvas)
    fun afterDispatchDraw(canvas: Canvas)
    fun beforeDraw(canvas: Canvas)
    fun afterDraw(canvas: Canvas)
    fun onSizeChanged(width: Int, height: Int)
    fun setRadius(radiusDp: Float)
    fun setRadiusTop(radiusDp: Float)
    fun setRadiusBottom(radiusDp: Float)
    fun setRadiusLeft(radiusDp: Float)
    fun setRadiusRight(radiusDp: Float)
    fun setRadiusTopLeft(radiusDp: Float)
    fun setRadiusTopRight(radiusDp: Float)
    fun setRadiusBottomLeft(radiusDp: Float)
    fun setRadiusBottomRight(radiusDp: Float)
}
