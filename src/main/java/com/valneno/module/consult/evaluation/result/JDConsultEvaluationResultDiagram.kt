/*
 * Draws a three-axis score chart over five concentric shaded rings. Every frame paints the rings,
 * three axes 120° apart and a thick outer border. Once setData has stored a list of at least three
 * dimensions, each of the first three names is drawn at an axis end. Their clamped score indexes
 * become the corners of a translucent triangle marked with dots. All drawing shares one Paint, so
 * each helper sets style, width and colour before drawing, and later calls paint over earlier
 * ones. Every position is a multiple of ringWidth from the centre, which is fixed on first use.
 */
package com.valneno.module.consult.evaluation.result

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationReportData
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.sp2px
import kotlin.math.max
import kotlin.math.min

/**
 * 评测报告圆环三角图组件
 */
class JDConsultEvaluationResultDiagram constructor(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    /// 线宽变量
    private val strokeWidthInner: Float by lazy { dp2px(0.5f).toFloat() }
    private val strokeWidthOut: Float by lazy { dp2px(2).toFloat() }
    /**
     * The three result-dot radii are drawn largest first, so each smaller disc covers the centre
     * of the one before and leaves two visible rims.
     */
    private val resultPointOutRadius: Float by lazy { dp2px(5.65f).toFloat() }
    private val resultPointMiddleRadius: Float by lazy { dp2px(3.63f).toFloat() }
    private val resultPointInnerRadius: Float by lazy { dp2px(2.42f).toFloat() }

    /// 每圈宽度
    private val ringWidth: Float by lazy { dp2px(16).toFloat() }

    /**
     * Lazy, so the centre is read from the measured size on first access during drawing and then
     * kept; a later change of size does not move it.
     */
    private val cx: Float by lazy { (measuredWidth / 2).toFloat() }
    private val cy: Float by lazy { (measuredHeight / 2).toFloat() }

    /**
     * Shared by every draw helper; settings left by one, such as text size or fake bold, carry
     * over into the next.
     */
    private val mPaint = Paint().apply { isAntiAlias = true }

    /**
     * Height is forced, in EXACTLY mode, to ringWidth × 10 + 60dp = 220dp while the width spec
     * passes through unchanged; the rings reach 80dp from the centre, leaving 30dp above and below
     * for labels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度固定为十圈宽度加上文字留白
        val height=ringWidth*10+dp2px(60)
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height.toInt(), View.MeasureSpec.EXACTLY))
    }

    /**
     * Set only by setData with a non-empty list; onDraw reads only its first three entries.
     */
    private var data: List<JDConsultEvaluationReportData.SectionDimension>? = null
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return

        // 画五圈圆
        drawCircleAndRing(canvas)

        // 画三条填充线
        draw3BgLine(canvas)

        // 绘制最外层圆线
        drawOutBorder(canvas)

        // 绘制顶点文字，左下角，右下角，并获取对应的坐标
        data?.let {
            // This return leaves onDraw itself, so with fewer than three entries only the
            // background chart is drawn.
            if (it.size < 3) return

            // Entry 0 goes to the top axis, 1 to lower left and 2 to lower right, matching
            // directions 0, 1 and 2 in getPointCoordinate and the label order in drawText.
            val obj0 = it[0]
            val obj1 = it[1]
            val obj2 = it[2]

            // A missing name is drawn as empty text.
            val text0 = obj0.name ?: ""
            val text1 = obj1.name ?: ""
            val text2 = obj2.name ?: ""

            drawText(canvas, text0, text1, text2)

            // A missing score counts as 0, and the index is clamped to 0..5; getPointCoordinate
            // then places it (index + 1) ring widths from the centre, e.g. index 2 gives 48dp.
            var pt0 = obj0.part_score?.score_index ?: 0
            pt0 = min(max(pt0, 0), 5)
            val pointTop = getPointCoordinate(pt0, 0)

            var pt1 = obj1.part_score?.score_index ?: 0
            pt1 = min(max(pt1, 0), 5)
            val pointLeft = getPointCoordinate(pt1, 1)

            var pt2 = obj2.part_score?.score_index ?: 0
            pt2 = min(max(pt2, 0), 5)
            val pointRight = getPointCoordinate(pt2, 2)

            // 绘制三个点的三角形
            drawResultTriangle(pointTop, pointLeft, pointRight, canvas)

            // 绘制三个点
            drawResultPoint(pointTop, canvas)
            drawResultPoint(pointLeft, canvas)
            drawResultPoint(pointRight, canvas)
        }

    }

    // 数据赋值
    fun setData(data: List<JDConsultEvaluationReportData.SectionDimension>?) {
        // A null or empty list hides the view and leaves any stored list unchanged; a non-empty
        // list is stored and shown, and postInvalidate requests a redraw from any thread.
        data?.let {
            if (it.isEmpty()) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            this.data = it
            postInvalidate()
        } ?: let {
            visibility = View.GONE
        }
    }

    // 绘制结果点
    private fun drawResultPoint(point: Pair<Float, Float>, canvas: Canvas) {
        mPaint.strokeWidth = 0f
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#80FFFFFF")
        canvas.drawCircle(point.first, point.second, resultPointOutRadius, mPaint)

        mPaint.color = Color.parseColor("#FF2A3B54")
        canvas.drawCircle(point.first, point.second, resultPointMiddleRadius, mPaint)

        mPaint.color = Color.parseColor("#FFFFFFFF")
        canvas.drawCircle(point.first, point.second, resultPointInnerRadius, mPaint)

    }

    // 绘制结果三角形
    private fun drawResultTriangle(pointTop: Pair<Float, Float>, pointLeft: Pair<Float, Float>, pointRight: Pair<Float, Float>, canvas: Canvas) {
        mPaint.strokeWidth = 0f
        mPaint.style = Paint.Style.FILL
        // The 4D alpha byte makes this fill about 30% opaque, so the rings and axes stay visible
        // under the triangle.
        mPaint.color = Color.parseColor("#4D6D809D")
        val path = Path()
        path.moveTo(pointTop.first, pointTop.second)
        path.lineTo(pointLeft.first, pointLeft.second)
        path.lineTo(pointRight.first, pointRight.second)
        path.close()
        canvas.drawPath(path, mPaint)
    }

    // 绘制三条直线
    private fun draw3BgLine(canvas: Canvas) {
        // Each axis runs from the centre to getPointCoordinate(ringCount), i.e. (5 + 1) × 16dp =
        // 96dp, one ring width beyond the outer border at 80dp.
        mPaint.strokeWidth = strokeWidthInner
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#FFB9C1CE")

        // 顶点
        var pointTop = getPointCoordinate(ringCount, 0)
        canvas.drawLine(cx, cy, pointTop.first, pointTop.second, mPaint)

        // 左下角
        var pointLeft = getPointCoordinate(ringCount, 1)
        canvas.drawLine(cx, cy, pointLeft.first, pointLeft.second, mPaint)

        // 右下角
        var pointRight = getPointCoordinate(ringCount, 2)
        canvas.drawLine(cx, cy, pointRight.first, pointRight.second, mPaint)
    }

    // 绘制顶点，左下角，右下角的文字
    private fun drawText(canvas: Canvas, topText: String, leftText: String, rightText: String) {
        mPaint.strokeWidth = 0f
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#FF535353")

        // Labels use 12sp bold text; isFakeBoldText stays set on the shared paint afterwards.
        val textSize = sp2px(12).toFloat()
        mPaint.textSize = textSize
        mPaint.isFakeBoldText = true

        val rect = Rect()

        // 绘制顶点
        mPaint.getTextBounds(topText, 0, topText.length, rect)
        // The top label is centred on the vertical axis using its integer half width, with its
        // baseline 11dp above the outer ring.
        canvas.drawText(topText, cx - rect.width() / 2, cy - ringWidth * ringCount - dp2px(11), mPaint)

        // 绘制左下角
        mPaint.getTextBounds(leftText, 0, leftText.length, rect)
        // The left label is right-aligned to end 1dp left of the outer ring by subtracting its
        // measured width; both side baselines sit 57dp below the centre (80dp − 23dp).
        canvas.drawText(leftText, cx - ringWidth * ringCount - dp2px(1) - rect.width(), cy + ringWidth * ringCount - dp2px(23), mPaint)

        // 绘制右下角
        canvas.drawText(rightText, cx + ringWidth * ringCount + dp2px(1), cy + ringWidth * ringCount - dp2px(23), mPaint)
    }

    // 圈数
    private val ringCount = 5
    private fun drawCircleAndRing(canvas: Canvas) {
        // 画圈
        mPaint.strokeWidth = 0f
        // Filled discs go from the largest radius down, so each smaller one covers the centre of
        // the last and leaves a band of its own colour, five shades darkening inward.
        mPaint.style = Paint.Style.FILL

        // 外圈
        mPaint.color = Color.parseColor("#FFF6F7F9")
        canvas.drawCircle(cx, cy, ringWidth * ringCount, mPaint)

        // 第二圈
        mPaint.color = Color.parseColor("#FFEEF0F4")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 1), mPaint)

        // 第三圈
        mPaint.color = Color.parseColor("#FFE6E9EE")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 2), mPaint)

        // 第四圈
        mPaint.color = Color.parseColor("#FFDEE2E9")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 3), mPaint)

        // 第五圈
        mPaint.color = Color.parseColor("#FFD7DCE4")
        canvas.drawCircle(cx, cy, ringWidth, mPaint)

        // 描边
        mPaint.style = Paint.Style.STROKE
        // Thin strokes outline the inner four ring edges only; the outermost edge is drawn by
        // drawOutBorder, which onDraw calls after the axes so the border covers where they cross
        // it.
        mPaint.strokeWidth = strokeWidthInner // 0.5
        mPaint.color = Color.parseColor("#FFE0E4EA")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 1), mPaint)

        // 描边
        mPaint.color = Color.parseColor("#FFD8DDE5")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 2), mPaint)

        // 描边
        mPaint.color = Color.parseColor("#FFD2D8E1")
        canvas.drawCircle(cx, cy, ringWidth * (ringCount - 3), mPaint)

        // 描边
        mPaint.color = Color.parseColor("#FFCBD2DC")
        canvas.drawCircle(cx, cy, ringWidth, mPaint)
    }

    // 绘制最外层边框
    private fun drawOutBorder(canvas: Canvas) {
        mPaint.style = Paint.Style.STROKE
        // 最外层线2, color #FF6D809D
        mPaint.strokeWidth = strokeWidthOut
        mPaint.color = Color.parseColor("#FF6D809D")

        canvas.drawCircle(cx, cy, ringWidth * ringCount, mPaint)
    }

    /**
     * 获取点的坐标 (左下角，右下角，上)
     *
     * @param count     圈的序号
     * @param direction 方向（0是上，1左下，2右下）
     */
    private fun getPointCoordinate(count: Int, direction: Int): Pair<Float, Float> {
        // With r = ringWidth × (count + 1), the top point is r above the centre; the lower points
        // are r/2 below and r × 1.5 × 0.577 ≈ 0.866r to either side, putting all three r from the
        // centre, 120° apart. Example: count 0 with 16dp rings gives r = 16dp and lower-left ≈ (cx
        // − 13.9dp, cy + 8dp). Any direction other than 0 or 1 yields the right-hand point.
        val temp = count + 1
        if (direction == 0) {
            val x: Float = cx
            val y = cy - ringWidth * temp
            return Pair(x, y)
        }

        val y: Float = cy + ringWidth * temp / 2f
        val x = if (direction == 1) {
            cx - (ringWidth * temp + ringWidth * temp / 2f) * 0.577f
        } else {
            cx + (ringWidth * temp + ringWidth * temp / 2f) * 0.577f
        }
        return Pair(x, y)
    }
}
