/*
 * Animates up to three rounded-rectangle outlines that grow outward from the view's edges, with
 * corners from ScreenUtils.dpToPx(16f), redrawing every 80 ms. Rings live as matching entries in
 * radii and alphas. Each onDraw paints them, widens each by rippleSpeed and fades it by seven
 * times that, and starts a new ring when the newest one exceeds spawnThreshold. It also removes
 * the oldest ring once there are more than three. Sizes come from onSizeChanged.
 */
package com.welledor.huanhuan.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.common.ScreenUtils

import com.welledor.huanhuan.R

class RippleViewRound @SuppressLint("CustomViewStyleable") @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // 波纹扩散速度
    private var rippleSpeed: Int = 1
    // 波纹间隔
    private var rippleInterval = 20
    // 最新波纹半径超过该值时添加新波纹
    private var spawnThreshold = 10

    private val frameDelay = 80
    // 视图中心的X和Y坐标
    private var centerX = 0f
    private var centerY = 0f

    /**
     * Both stay zero until the first onSizeChanged, so earlier frames draw rings around a
     * zero-size box at the origin.
     */
    private var viewHeight = 0f
    private var viewWidth = 0f
    // 保存每个波纹半径和透明度的集合
    private val radii: MutableList<Int>
    /**
     * Uses the same index as radii for the same ring; both lists are changed together.
     */
    private val alphas: MutableList<Int>
    // 填充画笔
    private val fillPaint: Paint

    private val strokePaint: Paint

    init {
        // 获得属于我们的可样式化属性
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.B, defStyleAttr, 0)
        // 获取波纹间隔，默认为20
        rippleInterval = ta.getInt(R.styleable.B_F, rippleInterval)
        spawnThreshold = ta.getInt(R.styleable.B_E, spawnThreshold)
        // 获取动画颜色，默认为 holo_red_light
        val rippleColor = ta.getColor(R.styleable.B_C, ContextCompat.getColor(context, android.R.color.holo_red_light))
        ta.getColor(R.styleable.B_G, ContextCompat.getColor(context, R.color.a))
        // 获取波纹扩散速度，默认为1
        rippleSpeed = ta.getInt(R.styleable.B_D, rippleSpeed)
        ta.recycle()
        fillPaint = Paint()
        fillPaint.color = rippleColor
        fillPaint.isAntiAlias = true
        strokePaint = Paint()
        strokePaint.color = Color.parseColor("#904ABA")
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 3f
        strokePaint.alpha = 255
        radii = ArrayList()
        alphas = ArrayList()
        radii.add(0)
        // A starting ring at radius 0 and alpha 255 keeps radii non-empty when onDraw reads its
        // last entry.
        alphas.add(255)

    }
    override
    fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var n: Int
        var radius:Int
        var alpha: Int
        // 遍历集合，画出所有波纹
        for (i in radii.indices) {
            radius = radii[i]
            alpha = alphas[i]
            n = radius
            strokePaint.alpha = alpha
            // 计算波浪的左上、右下坐标
            val leftX = -n
            val leftY = -n
            val rightX = viewWidth + n
            val rightY = viewHeight + n
            // 画出波浪
            canvas.drawRoundRect(leftX.toFloat(), leftY.toFloat(), rightX, rightY, ScreenUtils.dpToPx(16f).toFloat(), ScreenUtils.dpToPx(16f).toFloat(), strokePaint)
            // Growth stops once a ring's radius reaches 255; alpha never drops below 1, so the
            // radius is the only bound that ends it.
            if (alpha > 0 && n < 255) {
                alpha = if (alpha - rippleSpeed * 7 <= 0) 1 else alpha - rippleSpeed * 7
                alphas[i] = alpha
                radius += rippleSpeed
                radii[i] = radius
            }
        }
        // 添加新波纹
        val last = radii[radii.size - 1]
        if (last > spawnThreshold) {
            radii.add(0)
            alphas.add(255)
        }
        // 波纹超过3个时移除最早的波纹
        if (radii.size > 3) {
            // Trimming after adding caps the lists at three: a fourth ring pushes the oldest out
            // in the same frame.
            radii.removeAt(0)
            alphas.removeAt(0)
        }
        // 因为波纹正在扩散
        // 这个代码不断调用view以更新波纹
        postInvalidateDelayed(frameDelay.toLong())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 每当视图的大小改变时调用这个方法
        // 这原因之一是当前View已经加载
        // 我们计算了波纹的中心坐标
        centerX = w / 2f
        centerY = h / 2f
        viewHeight = h.toFloat()
        viewWidth = w.toFloat()
    }
}
