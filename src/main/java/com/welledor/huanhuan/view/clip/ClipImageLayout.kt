/*
 * Stacks a zoomable image view under a clip-border overlay, with both filling this layout. Image,
 * border and padding settings are forwarded to the matching child. Both children get the same
 * horizontal padding, so the drawn frame matches the area that getClippedBitmap cuts; any padding
 * change must reach both.
 */
package com.welledor.huanhuan.view.clip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import app.common.ImageLoader

class ClipImageLayout : RelativeLayout {

    private val zoomImageView: ClipZoomImageView
    private val borderView: CutImageBorderView
    /**
     * Starts as 20 and is treated as dp in the constructor; after that it holds pixels.
     */
    private var mHorizontalPadding: Int = 20

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        zoomImageView = ClipZoomImageView(context)
        borderView = CutImageBorderView(context)

        val mLayoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)

        // The border view is added second, so it draws over the image.
        addView(zoomImageView, mLayoutParams)
        addView(borderView, mLayoutParams)

        // Converts 20 dp to pixels using the screen density; at density 2.0 this gives 40, and
        // toInt drops any fraction.
        mHorizontalPadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                mHorizontalPadding.toFloat(),
                this.resources.displayMetrics).toInt()

        zoomImageView.setHorizontalPadding(mHorizontalPadding)
        borderView.setHorizontalPadding(mHorizontalPadding)
    }

    /**
     * 裁剪图片
     */
    fun getClippedBitmap(): Bitmap {
        return zoomImageView.getClippedBitmap()
    }

    /**
     * 设置裁剪边框的颜色
     */
    fun setBorderColor(color: Int) {
        borderView.setBorderColor(color)
    }

    /**
     * 设置裁剪边框的宽度
     */
    fun setBorderWidth(width: Int) {
        borderView.setBorderWidth(width)
    }

    /**
     * 设置水平方向的缩进<br></br>
     * pixel px = dp * (dpi / 160)<br></br>
     */
    fun setHorizontalPadding(PaddingPX: Int) {
        // Unlike the constructor, takes the value as pixels with no dp conversion.
        mHorizontalPadding = PaddingPX
        zoomImageView.setHorizontalPadding(PaddingPX)
        borderView.setHorizontalPadding(PaddingPX)
    }

    /**
     * 设置图片资源
     */
    fun setImageBitmap(bitmap: Bitmap) {
        zoomImageView.setImageBitmap(bitmap)
    }

    /**
     * 设置图片资源
     */
    fun setImageDrawable(drawable: Drawable) {
        zoomImageView.setImageDrawable(drawable)
    }

    /**
     * 设置图片资源
     */
    fun setImagePath(path: String) {
        // The image reaches the zoom view through ImageLoader rather than being set directly here.
        ImageLoader.loadUrl(context, path, zoomImageView, 0)
    }

    fun setImagePath(uri: Uri) {
        ImageLoader.loadUri(context, uri, zoomImageView, 0)
    }

}
