/*
 * Draws a circular seek control and turns touches on its ring into a progress value. onMeasure
 * sizes the ring from the view width and stores the centre, the radius and a touch band around the
 * ring. A press inside that band starts a drag. Each down or move point is turned into progress by
 * its angle clockwise from the top, and setProgress stores it, notifies the listener and redraws.
 * onDraw paints the gradient track, then the progress arc, then the thumb, all with one shared
 * Paint.
 */
package com.valneno.module.consult.journey.main.record

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.open.qskit.extension.dp2px
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class JDJourneyCircleSeeker constructor(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    private val lineWidth by lazy { 5.dp2px().toFloat() } // 弧线的线宽
    private val barSize by lazy { 30.dp2px().toFloat() } // 拖动条的大小
    private val barBorderWidth by lazy { 3.dp2px() } // 拖动条边缘的线宽
    private val barMaskBorderWidth by lazy { 5.dp2px().toFloat() } // 拖动条阴影的宽度
    /**
     * Derived in calculationDatumPointCoordinate as (measuredWidth - barSize) / 2, so the thumb's
     * centre runs along the ring without crossing the view edge.
     */
    private var radius = 0f // 整个弧形的半径

    private var preX = 0f // 上次触摸的 X
    private var preY = 0f // 上次触摸的 Y
    private var progress = 0 // 当前进度
    private var max = 100 // 总进度

    // 起始基点（圆形最上方）
    private val datumPointStart = PointF()

    // 圆心
    private val circleCenter = PointF()

    // 背景轨迹的渐变色
    private val bgStartColor by lazy { Color.parseColor("#7FB5A1") }

    private val bgEndColor by lazy { Color.parseColor("#007FB5A1") }

    // progress 进度的颜色
    private val progressColor by lazy { Color.parseColor("#7FB5A1") }

    // bar 边缘的颜色
    private val barBorderColor by lazy { Color.parseColor("#7FB5A1") }

    // bar 内圆的颜色
    private val barCenterColor by lazy { Color.parseColor("#FFFFFF") }

    private val mPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    interface OnProgressChangeListener {
        /**
         * 进度改变过程
         */
        fun onChange(progress: Int)

        /**
         * 拖动结束
         */
        fun onEndChange(progress: Int)
    }

    private var onProgressChangeListener: OnProgressChangeListener? = null

    /**
     * Together with the max below, this forms a band barSize wide centred on the ring. For
     * example, a 300px view with a 90px barSize gives radius 105 and a touch band of 60..150.
     */
    private var minValidateTouchArcRadius = 0f // 可触摸的最小半径
    private var maxValidateTouchArcRadius = 0f // 可触摸的最大半径

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculationDatumPointCoordinate()
    }

    /**
     * 计算基点的位置，起始点为圆形最上方的点
     */
    private fun calculationDatumPointCoordinate() {
        // Only the width sets the radius, while the height sets the centre y, so a non-square view
        // draws a ring that does not fit the height.
        radius = measuredWidth - barSize
        radius /= 2

        datumPointStart.x = measuredWidth / 2f
        // The top point sits half a thumb below the view's top edge. Only its x is reused, as the
        // centre x.
        datumPointStart.y = barSize / 2f

        circleCenter.x = datumPointStart.x
        circleCenter.y = measuredHeight / 2f

        minValidateTouchArcRadius = radius - barSize / 2
        maxValidateTouchArcRadius = radius + barSize / 2
    }

    /**
     * 是否在按下在 bar 序列 arc 上
     */
    private var downOnArc = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is treated as a touch at (0, 0).
        val x = event?.x ?: 0f
        val y = event?.y ?: 0f
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Presses outside the ring band fall through to super and start no drag.
                if (isTouchArc(x, y)) {
                    downOnArc = true
                    // The value jumps straight to the pressed angle before any movement.
                    setProgress(getProgressForAngle(x, y))
                    preX = x
                    preY = y
                    // Returning true claims the gesture, so the following MOVE events reach this
                    // view.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (downOnArc) {
                    setProgress(getProgressForAngle(x, y))
                    preX = x
                    preY = y
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // onEndChange is reported on every ACTION_UP or ACTION_CANCEL, whether or not the
                // press began on the arc.
                downOnArc = false
                preX = -1f
                preY = -1f
                onProgressChangeListener?.onEndChange(progress)
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * downOnArc is set inside onTouchEvent, which super.dispatchTouchEvent calls. Because of that
     * order, the parent is first asked not to intercept on the event after the DOWN, and then on
     * each event while the drag lasts.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (downOnArc) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * atan2 gives -π..π, measured clockwise from east because screen y points down. Dividing by π
     * and adding 2 mod 2 maps this to [0, 2), and the +0.5 turns zero to the top. For example,
     * top: -0.5→1.5→2.0→0 gives 0; east: 0→0.5 gives 25 of 100; bottom gives 50; left gives 75.
     * The result lies in [0, max).
     */
    private fun getProgressForAngle(x: Float, y: Float): Int {
        val dx = x - circleCenter.x
        val dy = y - circleCenter.y
        val theta = atan2(dy.toDouble(), dx.toDouble())
        var angle = theta / Math.PI

        val n = 2
        angle = (angle + n) % n
        angle += 0.5f // 偏移四分之一圆，初始点在中间上方

        angle %= 2 // 因为偏移的，需要重新纠正

        return (angle * max / n).toInt()
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // The value is stored as given, without clamping to 0..max.
        this.progress = progress
        onProgressChangeListener?.onChange(progress)
        invalidate()
    }

    /**
     * 获取进度
     */
    fun getProgress(): Int {
        return this.progress
    }

    /**
     * 获取最大进度
     */
    fun getMax(): Int {
        return this.max
    }

    /**
     * 初始化参数
     */
    fun init(progress: Int, max: Int) {
        // max scales the values that getProgressForAngle returns from later touches.
        this.max = max
        this.progress = progress
        onProgressChangeListener?.onChange(progress)
        invalidate()
    }

    /**
     * 获取 相对中心点 的半径
     */
    private fun getTouchRadius(x: Float, y: Float): Double {
        // The view's own centre is used, which is the same point as circleCenter.
        return hypot((x - width / 2).toDouble(), (y - height / 2).toDouble())
    }

    /**
     *  根据半径判断点击区域是否在 有效区域内
     */
    private fun isTouchArc(x: Float, y: Float): Boolean {
        val touchRadius = getTouchRadius(x, y)
        // Both ends of the band are inclusive.
        return maxValidateTouchArcRadius >= touchRadius && touchRadius >= minValidateTouchArcRadius
    }

    /**
     * The draw order puts the thumb on top of the arc, and the arc on top of the track.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawProgress(canvas)
        drawBar(canvas)
    }

    /**
     * 拖动条
     */
    private fun drawBar(canvas: Canvas?) {
        canvas ?: return

        mPaint.style = Paint.Style.FILL
        // The sweep is offset by 270° so that 0 starts at the top. For example, progress 25 gives
        // 90°, then (270 + 90) % 360 = 0°, which puts the thumb due east.
        val sweepAngle = 360f * progress / 100
        val point = calcArcEndPointXY(circleCenter.x, circleCenter.y, radius, sweepAngle, 270f)

        mPaint.shader = null
        // The shadow in the border colour makes a glow around the outer disc. The disc is shrunk
        // by barMaskBorderWidth so the glow stays inside barSize.
        mPaint.setShadowLayer(barMaskBorderWidth, 0f, 0f, barBorderColor)

        mPaint.color = barBorderColor
        mPaint.strokeWidth = 0f
        // The outer disc has radius 15dp - 5dp = 10dp. The white disc drawn next has radius 10dp -
        // 3dp = 7dp, which leaves a 3dp coloured ring.
        canvas.drawCircle(point.x, point.y, barSize / 2 - barMaskBorderWidth, mPaint)

        mPaint.clearShadowLayer()
        mPaint.color = barCenterColor
        canvas.drawCircle(point.x, point.y,  barSize / 2  - barMaskBorderWidth - barBorderWidth, mPaint)
    }

    /**
     * 画当前进度层
     */
    private fun drawProgress(canvas: Canvas?) {
        canvas ?: return

        // The Paint is shared, so the gradient shader and shadow left by the other draw methods
        // must be cleared here.
        mPaint.shader = null
        mPaint.clearShadowLayer()
        mPaint.color = progressColor
        // 描边
        mPaint.style = Paint.Style.STROKE
        // 线宽
        mPaint.strokeWidth = lineWidth
        // 当前的角度
        val sweepAngle = 360f * progress / 100
        // The oval is inset by half a thumb on every side. A start angle of -90° is the top, and a
        // positive sweep runs clockwise.
        canvas.drawArc(barSize / 2, barSize / 2, measuredWidth - barSize / 2, measuredHeight - barSize / 2, -90f, sweepAngle, false, mPaint)
    }

    /**
     * 画背景轨迹、背景色
     */
    private fun drawBackground(canvas: Canvas?) {
        canvas ?: return

        mPaint.clearShadowLayer()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = lineWidth

        // 扫描渐色变配置
        val sweepGradient = SweepGradient(circleCenter.x, circleCenter.y, bgStartColor, bgEndColor)
        // 扫描渐色变配置的角度是由正东开始，基于圆心，顺时针旋转的，所以需要调整角度，基于北方向，顺时针旋转渐色变
        val matrix = Matrix()
        // SweepGradient starts at east. Rotating -90° about the centre starts the colour change at
        // the top, matching where progress begins.
        matrix.setRotate(-90f, circleCenter.x, circleCenter.y)
        sweepGradient.setLocalMatrix(matrix)

        mPaint.shader = sweepGradient
        // A full 360° sweep draws the whole track ring.
        canvas.drawArc(circleCenter.x - radius, circleCenter.y - radius, circleCenter.x + radius, circleCenter.y + radius, 0f, 360f, false, mPaint)
    }

    /**
     * @param cirX     中心点X
     * @param cirY     中心点Y点
     * @param radius   半径
     * @param cirAngle 度数
     */
    private fun calcArcEndPointXY(cirX: Float, cirY: Float, radius: Float, cirAngle: Float): PointF {
        // Angles count clockwise from +x in screen space. Every branch works out to (cirX + r·cos
        // a, cirY + r·sin a); for example, 45° gives a point 0.707r right of and 0.707r below the
        // centre. The branches expect 0 ≤ cirAngle < 360, and anything at or above 270 goes to the
        // else branch.
        val point = PointF()
        val arcAngle = Math.PI * cirAngle / 180.0f //将角度转换为弧度

        // 角度以 x 轴正方向为 0，顺时针增加
        point.apply {
            when {
                cirAngle < 90 -> {
                    x = cirX + cos(arcAngle).toFloat() * radius
                    y = cirY + sin(arcAngle).toFloat() * radius
                }
                cirAngle == 90f -> {
                    x = cirX
                    y = cirY + radius
                }
                cirAngle > 90 && cirAngle < 180 -> {
                    val rad = Math.PI * (180 - cirAngle) / 180.0f
                    x = cirX - cos(rad).toFloat() * radius
                    y = cirY + sin(rad).toFloat() * radius
                }
                cirAngle == 180f -> {
                    x = cirX - radius
                    y = cirY
                }
                cirAngle > 180 && cirAngle < 270 -> {
                    val rad = Math.PI * (cirAngle - 180) / 180.0f
                    x = cirX - cos(rad).toFloat() * radius
                    y = cirY - sin(rad).toFloat() * radius
                }
                cirAngle == 270f -> {
                    x = cirX
                    y = cirY - radius
                }
                else -> {
                    val rad = Math.PI * (360 - cirAngle) / 180.0f
                    x = cirX + cos(rad).toFloat() * radius
                    y = cirY - sin(rad).toFloat() * radius
                }
            }
        }
        return point
    }

    // orginAngle 为起始角度的偏移
    private fun calcArcEndPointXY(cirX: Float, cirY: Float, radius: Float, cirAngle: Float, orginAngle: Float): PointF {
        // The offset is added and wrapped with % 360, which keeps the angle in the range the
        // four-argument overload handles for non-negative inputs.
        return calcArcEndPointXY(cirX, cirY, radius, (orginAngle + cirAngle) % 360)
    }

    /**
     * 添加滑动监听
     */
    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        onProgressChangeListener = listener
    }
}
