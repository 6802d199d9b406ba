/*
 * Draws a crop overlay that dims everything outside a centered circle and outlines that circle.
 * Each onDraw derives the circle's diameter from the view width minus the horizontal padding on
 * both sides, then centers it vertically. The shading is drawn in two stages: four rectangles
 * cover the area outside the circle's bounding square, and four corner paths fill the gaps between
 * that square and the circle. One Paint is reused, switching from fill to stroke for the border,
 * so the shading must be drawn before the outline.
 */
package com.welledor.huanhuan.view.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CutImageBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Gap in px between each side edge and the circle; set only through setHorizontalPadding, 0 by
     * default.
     */
    private var horizontalPadding = 0
    /**
     * Recomputed on every onDraw, so any stored value is overwritten; it becomes negative when the
     * view is shorter than clipSize.
     */
    private var verticalPadding = 0
    private var clipSize = 0//圆边框的直径
    private var borderColor = -0x1//外圆颜色
    private var borderWidth = 1//外圆线宽

    //画笔
    private val paint: Paint = Paint()

    /**
     * Replaces the default width of 1 with 1dp in px, so setBorderWidth is the only way to use a
     * raw pixel width.
     */
    init {
        //将dp转为px
        borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f, resources.displayMetrics
        ).toInt()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 1080 and horizontalPadding 40 give clipSize 1000; with height 1920,
        // verticalPadding is (1920 - 1000) / 2 = 460.
        clipSize = width - horizontalPadding * 2
        verticalPadding = (height - clipSize) / 2

        //绘制灰色的阴影部分
        paint.color = Color.parseColor("#aa000000")
        // The stroke style from the previous frame's border is still set here, so fill must be
        // restored before shading.
        paint.style = Paint.Style.FILL
        //绘制灰色矩形部分
        canvas.drawRect(0F, 0F, horizontalPadding.toFloat(), height.toFloat(), paint)
        // Left and right strips span the full height; the top and bottom strips below fill only
        // between them.
        canvas.drawRect(
            (width - horizontalPadding).toFloat(),
            0F,
            width.toFloat(),
            height.toFloat(),
            paint
        )
        canvas.drawRect(
            horizontalPadding.toFloat(),
            0F,
            (width - horizontalPadding).toFloat(),
            verticalPadding.toFloat(),
            paint
        )
        canvas.drawRect(
            horizontalPadding.toFloat(), (height - verticalPadding).toFloat(),
            (width - horizontalPadding).toFloat(), height.toFloat(), paint
        )
        //绘制灰色圆形部分，由四块圆弧组成
        //待绘制圆弧所在矩形区
        val rectF = RectF(
            horizontalPadding.toFloat(),
            verticalPadding.toFloat(),
            (width - horizontalPadding).toFloat(),
            (height - verticalPadding).toFloat()
        )
        //左上
        val path = Path()
        // Each corner path starts at a square corner, runs to the midpoint of an adjacent edge,
        // follows a quarter of the circle to the other edge's midpoint, then returns to the
        // corner, enclosing the area between the corner and the arc.
        path.moveTo(horizontalPadding.toFloat(), verticalPadding.toFloat())
        path.lineTo(horizontalPadding.toFloat(), height / 2.toFloat())
        // Angles are clockwise from the positive x axis, so 180 to 270 degrees is the upper-left
        // quarter; the arc begins at (horizontalPadding, height / 2), the point just reached.
        path.arcTo(rectF, 180f, 90f)
        path.lineTo(horizontalPadding.toFloat(), verticalPadding.toFloat())
        canvas.drawPath(path, paint)

        //右上
        path.reset()
        path.moveTo((width - horizontalPadding).toFloat(), verticalPadding.toFloat())
        path.lineTo(width / 2.toFloat(), verticalPadding.toFloat())
        path.arcTo(rectF, 270f, 90f)
        path.lineTo((width - horizontalPadding).toFloat(), verticalPadding.toFloat())
        canvas.drawPath(path, paint)

        //右下
        path.reset()
        path.moveTo((width - horizontalPadding).toFloat(), (height - verticalPadding).toFloat())
        path.lineTo((width - horizontalPadding).toFloat(), height / 2.toFloat())
        path.arcTo(rectF, 0f, 90f)
        path.lineTo((width - horizontalPadding).toFloat(), (height - verticalPadding).toFloat())
        canvas.drawPath(path, paint)

        //左下
        path.reset()
        path.moveTo(horizontalPadding.toFloat(), (height - verticalPadding).toFloat())
        path.lineTo(width / 2.toFloat(), (height - verticalPadding).toFloat())
        path.arcTo(rectF, 90f, 90f)
        path.lineTo(horizontalPadding.toFloat(), (height - verticalPadding).toFloat())
        canvas.drawPath(path, paint)

        // 绘制外圆
        paint.color = borderColor
        // borderWidth is in px when it reaches the paint; a stroke is centered on the circle, so
        // half of it lies inside the clear area.
        paint.strokeWidth = borderWidth.toFloat()
        paint.style = Paint.Style.STROKE
        // The radius width / 2 - horizontalPadding equals clipSize / 2, so the outline lies on the
        // edge of the shaded arcs.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f - horizontalPadding,
            paint
        )
    }

    /**
     * Only stores the value; the change shows on the next onDraw.
     */
    fun setHorizontalPadding(mHorizontalPadding: Int) {
        horizontalPadding = mHorizontalPadding
    }

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
    }

    /**
     * Expects px, unlike the 1dp default set in init.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
    }
}
