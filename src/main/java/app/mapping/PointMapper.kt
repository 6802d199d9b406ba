package app.mapping

import android.graphics.Point

/**
 * Maps a point of a camera frame onto the view that shows the frame centre-cropped. A landscape
 * frame shown in a portrait view (or the reverse) is turned first.
 */
object PointMapper {

    fun toViewPoint(x: Int, y: Int, imageWidth: Int, imageHeight: Int, viewWidth: Int, viewHeight: Int): Point {
        var srcWidth = imageWidth
        var srcHeight = imageHeight
        if ((viewWidth < viewHeight) != (imageWidth < imageHeight)) {
            srcWidth = imageHeight
            srcHeight = imageWidth
        }
        if (srcWidth <= 0 || srcHeight <= 0) {
            return Point(x, y)
        }
        val scale = maxOf(viewWidth.toFloat() / srcWidth, viewHeight.toFloat() / srcHeight)
        val offsetX = (viewWidth - srcWidth * scale) / 2
        val offsetY = (viewHeight - srcHeight * scale) / 2
        return Point((x * scale + offsetX).toInt(), (y * scale + offsetY).toInt())
    }
}
