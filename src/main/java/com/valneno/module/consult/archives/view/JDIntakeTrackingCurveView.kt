/*
 * Draws a score-tracking chart for one history record: up to six day slots along a baseline,
 * dashed threshold lines from the score ranges, a smoothed filled curve through the scores, and a
 * marker showing the level, the score and a "查看详情" link over the selected slot. setData stores the
 * record, picks the selected slot, then rebuilds layout metrics (messageSome) and curve points
 * (resetPoints); onMeasure also redoes both. onDraw paints lines, dates, curve and marker in that
 * order, all with one shared Paint. A single tap either fires onClickSeeDetail, when it lands on
 * the link drawn in the last frame, or moves the selection to another filled slot with a 200 ms
 * marker animation; taps are ignored while it plays. Slots are indices 0..5, and when
 * needFloatRight is set, data position p sits in slot p + 6 - size.
 */
package com.valneno.module.consult.archives.view

import android.animation.Animator
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * Listens for skin changes so the colors and the marker drawable follow the dark or light skin
 * while attached.
 */
class JDIntakeTrackingCurveView: View, QMUISkinManager.OnSkinChangeListener {

    /**
     * Record being shown; while it is null, onDraw paints nothing.
     */
    private var mData : JDIntakeArchivesData.TrackingHistory.History? = null

    /**
     * 分数线两端空间
     */
    private val lineLeftRightSpace: Float
    /**
     * Inset before the first slot and after the last; every slot center is offset by it.
     */
    private val regionLeftRightSpace: Float
    /**
     * Distance in px from the view bottom up to the baseline; score 0 maps to this line, and the
     * strip below it holds the date labels.
     */
    private val baseLineToBottomSpace: Int
    /**
     * Space in px kept above the highest score (totalScore).
     */
    private val topSpace: Int

    private var mWidth: Float = 0f
    private var mHeight: Float = 0f

    /**
     * 表示分数最高为100的情况下，可显示的满分是多少
     */
    private var totalScore: Int = 27
    /**
     * Width of one slot: 55/360 of the width left after both insets; set in messageSome.
     */
    private var regionItemWidth = 0f
    /**
     * Gap between slots: showCount/360 of the same inset width. Example: with 360 px inner width a
     * slot is 55 px and a gap 6 px, so slot centers are 61 px apart.
     */
    private var regionDividerWidth = 0f
    /**
     * When true, data fills the last slots instead of starting at slot 0.
     */
    private var needFloatRight = false
    /**
     * Pixels per score point; 0 when totalScore is not positive, which puts every point on the
     * baseline.
     */
    private var scoreItemHeight = 0f

    /**
     * Marker position read by drawSelectMark; the animation moves it between slots, otherwise it
     * is set from selectIndex.
     */
    private val currentPoint = PointF()
    /**
     * Slot index, not a data index; in right-aligned mode subtract showCount - size to get the
     * data position.
     */
    private var selectIndex = 5
    private var bgDrawable = R.drawable.consult_tracking_mark_light
    private var dayNormalColor = 0
    private val daySelectColor: Int
    private val seeDetailColor: Int
    private var bottomLineColor: Int
    private var scoreTextColor = 0
    /**
     * Invoked when the link is tapped, with the record and the data position of the selected
     * entry.
     */
    var onClickSeeDetail : ((data: JDIntakeArchivesData.TrackingHistory.History?, showIndex: Int) -> Unit)? = null
    private var scoreDividerColor: Int = 0
    private val font12: Float
    private val font10: Float

    /**
     * Number of slots; slot placement, tap mapping and right-alignment all use it.
     */
    private val showCount = 6
    /**
     * Looked up on the first attach and kept for later attaches.
     */
    private var skinManager: QMUISkinManager? = null

    /**
     * Curve vertices in px, one per score entry in data order; rebuilt by resetPoints.
     */
    private val points = mutableListOf<PointF>()

    /**
     * Stroke path of the smoothed curve; replaced only when there is at least one point.
     */
    private var linePath : Path? = null

    /**
     * Copy of linePath closed down to the baseline; filled with the gradient under the curve.
     */
    private var graphPath : Path? = null

    private val curveColor: Int by lazy {
        Color.parseColor("#FF7993B4")
    }

    /**
     * Created on first use, so its vertical span is the measuredHeight at the first drawCurve call
     * and is not recomputed on later measures.
     */
    private val graphBgGradient : LinearGradient by lazy {
        LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), intArrayOf(Color.parseColor("#807993B4"), Color.parseColor("#1ACBE1F1")), null, Shader.TileMode.REPEAT)
    }

    private val levelRect = Rect()
    private val scoreRect = Rect()
    private val seeRect = Rect()

    /**
     * True from the start to the end of a selection animation; taps are ignored meanwhile so the
     * marker is not retargeted mid-move.
     */
    private var onAnimPlaying = false

    /**
     * Property initializers such as mPaint and gestureDetector run before this body, so both are
     * ready when it uses them.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        isEnabled = true
        isClickable = true
        initSkinResource()
        mPaint.isAntiAlias = true

        lineLeftRightSpace = 20.dp2px().toFloat()
        regionLeftRightSpace = 7.5f.dp2px().toFloat()
        baseLineToBottomSpace = 22.dp2px()
        topSpace = 25.dp2px()

        totalScore = 27
        this.selectIndex = 5
        this.bgDrawable = R.drawable.consult_tracking_mark_light

        daySelectColor = Color.parseColor("#FF7993B4") //点击日期的颜色

        seeDetailColor = Color.parseColor("#FF7993B4")

        bottomLineColor = Color.parseColor("#14000000")

        font12 = 12.sp2px().toFloat()
        font10 = 10.sp2px().toFloat()

        // The listener returns the detector's result; because the view is clickable, its own
        // onTouchEvent still consumes the down event when that result is false, so the rest of the
        // gesture keeps arriving and taps can be confirmed.
        setOnTouchListener { _, event->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Changes the slot and snaps currentPoint to it at once; callers that animate start the
     * animation first, so it still reads the old slot.
     */
    private fun setSelectIndex(value: Int) {
        selectIndex = value
        resetCountCurrentPoint()
    }

    /**
     * Right-aligned mode selects slot 5; otherwise it selects the last entry, e.g. 3 scores select
     * slot 2. A null list gives 0 and an empty list gives -1.
     */
    fun setData(data : JDIntakeArchivesData.TrackingHistory.History?, needFloatRight : Boolean){
        this.mData = data
        this.needFloatRight = needFloatRight
        // The chart top is the last range's max_score, or 0 when there are no ranges.
        this.totalScore = data?.scoreRanges?.lastOrNull()?.max_score ?: 0
        if (needFloatRight) {
            setSelectIndex(5)
        }else{
            setSelectIndex((data?.scoreVos?.size ?: 1) - 1)
        }
        // Skin values are refreshed first, then layout and points are recomputed and a redraw is
        // queued.
        initSkinResource() //下面的图像色值随着根据判断发生变化
        messageSome()
        resetPoints()
        postInvalidate()
    }

    private val mPaint = Paint()

    //点击事件
    private var seeX = 0f
    /**
     * seeX and seeY are the link's left edge and text baseline from the last draw; the tap hit
     * test reads them.
     */
    private var seeY = 0f
    /**
     * Acts on confirmed single taps only, so the taps of a double tap do not change the selection.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener(){
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (onAnimPlaying) {
                return super.onSingleTapConfirmed(e)
            }
            val clickX = e.x
            val clickY = e.y

            // Tap x shifted left by half a gap; taps at or left of that offset are ignored.
            val regionDistance = clickX - regionDividerWidth / 2
            if (regionDistance <= 0) {
                return super.onSingleTapConfirmed(e)
            }
            //点击查看详情
            if (clickX >= seeX && clickX <= seeX + seeRect.width()) {
                if (clickY <= seeY && clickY >= seeY - seeRect.height()) {
                    if (needFloatRight) {
                        // Converts the slot to a data position, e.g. 4 entries with slot 5
                        // selected give 5 - (6 - 4) = 3.
                        onClickSeeDetail?.invoke(mData, selectIndex - (showCount - (mData?.scoreVos?.size ?: 0)))
                    }else{
                        onClickSeeDetail?.invoke(mData, selectIndex)
                    }
                    return true
                }
            }

            // Slot from the shifted x divided by the slot pitch, truncated. Example: slot 55 px,
            // gap 6 px, tap at x = 130 gives (130 - 3) / 61 = 2.08, so slot 2.
            val index = (regionDistance / (regionItemWidth + regionDividerWidth)).toInt()
            if (index != selectIndex) {
                if (index < 0 || index >= showCount) {
                    return super.onSingleTapConfirmed(e)
                }
                // A new slot is taken only if it holds data: in right-aligned mode slots from
                // showCount - size upward, otherwise slots below size. Tapping the selected slot
                // or an empty slot falls through.
                if (needFloatRight
                    && index >= showCount - (mData?.scoreVos?.size ?: 0)) {
                    // The animation is given the old and new slots before selectIndex changes.
                    startSelectChangeAnim(selectIndex, index)
                    setSelectIndex(index)
                    return true
                }
                if (!needFloatRight
                    && index < (mData?.scoreVos?.size ?: 0)) {
                    startSelectChangeAnim(selectIndex, index)
                    setSelectIndex(index)
                    return true
                }
            }
            return super.onSingleTapConfirmed(e)
        }
    })

    /**
     * Registers for skin changes on each attach; the listener is removed again on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(skinManager == null){
            skinManager = QSSkinManager.getSkinManager(context)
        }
        skinManager?.addSkinChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        skinManager?.removeSkinChangeListener(this);
        super.onDetachedFromWindow()
    }

    /**
     * Layout metrics and points depend on the measured size, so both are recomputed on every
     * measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        messageSome()
        resetPoints()
    }
    /**
     * Derives slot widths and the score scale from the measured size and totalScore, then
     * re-places the marker; resetPoints depends on these values, so this runs first.
     */
    private fun messageSome(){//称为消息 牵扯到数据和特殊属性计算
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()

        // Example: 253 px of plot height with totalScore 27 gives about 9.37 px per point.
        scoreItemHeight = if (totalScore > 0) (mHeight - baseLineToBottomSpace - topSpace) / totalScore else 0f

        regionItemWidth = (mWidth - 2 * regionLeftRightSpace) * 55 / 360f
        regionDividerWidth = (mWidth - 2 * regionLeftRightSpace) * showCount / 360f
        resetCountCurrentPoint()
    }

    /**
     * Chooses the marker drawable and the text and line colors for the current skin;
     * daySelectColor, seeDetailColor and curveColor are not changed here.
     */
    private fun initSkinResource() {
        if (QSSkinManager.isDarkSkin(context)) {
            bgDrawable = R.drawable.consult_tracking_mark_dark
            dayNormalColor = Color.parseColor("#FFF9F9F9")
            scoreTextColor = Color.parseColor("#FFFFFFFF")
            scoreDividerColor = Color.parseColor("#FF63656D")
            bottomLineColor = Color.parseColor("#19FFFFFF")
        }else{
            bottomLineColor = Color.parseColor("#14000000")
            bgDrawable = R.drawable.consult_tracking_mark_light
            dayNormalColor = Color.parseColor("#FF171D33")
            scoreTextColor = Color.parseColor("#FF171D33")
            scoreDividerColor = Color.parseColor("#29171D33")
        }
    }

    /**
     * Later steps paint over earlier ones: the curve covers the grid lines and the marker covers
     * the curve.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        mData ?: return
        drawBackgroundLine(canvas)
        drawDayText(canvas)
        drawCurve(canvas)
        drawSelectMark(canvas)
    }

    /**
     * Decodes both marker bitmaps on every call and recycles them at the end.
     */
    private fun drawSelectMark(canvas: Canvas) {
        val list = mData?.scoreVos ?: return
        val centerX: Float = currentPoint.x

        // 标志背景
        mPaint.style = Paint.Style.FILL
        val bitmap = BitmapFactory.decodeResource(resources, bgDrawable)
        val bitmapLeft: Float = centerX - bitmap.width / 2
        // 146/154 of the marker's height (integer math), plus 1 px, sits above the baseline, so
        // its bottom edge hangs slightly below the baseline.
        val bitmapTop: Float = mHeight - baseLineToBottomSpace - bitmap.height * 146 / 154 - 1 //1是去掉看着不好看多画的那个线
        canvas.drawBitmap(bitmap, bitmapLeft, bitmapTop, mPaint)

        // 灰点
        val dotBitmap = BitmapFactory.decodeResource(resources, R.drawable.consult_tarcking_dot)
        // Top edge of the dot, centering it vertically on currentPoint.y; it is centered
        // horizontally on currentPoint.x.
        val dotLeft: Float = currentPoint.y - dotBitmap.height / 2
        canvas.drawBitmap(dotBitmap, centerX - dotBitmap.width / 2, dotLeft, mPaint)

        //数值、级别
        val bean = if (needFloatRight) {
            list.getOrNull(selectIndex - showCount + list.size)
        }else{
            list.getOrNull(selectIndex)
        } ?: return
        // The label uses section, then showName, then an empty string.
        val level = bean.section ?: bean.showName ?: ""
        val score = bean.score.toString()

        mPaint.style = Paint.Style.FILL
        mPaint.textSize = font10
        mPaint.getTextBounds(level, 0, level.length, levelRect)
        mPaint.textSize = font12
        mPaint.getTextBounds(score, 0, score.length, scoreRect)
        // Level and score form one block centered on the marker, with 5 dp between them. The
        // block's baseline textY is placed near the marker top when the dot center lies in the
        // marker's lower half, and near its bottom otherwise.
        val totalWidth = levelRect.width() + scoreRect.width() + 5.dp2px()
        //数值 level
        val textY: Float = if (dotLeft -  bitmapTop + dotBitmap.height / 2 > bitmap.height / 2) { //灰点处在图像的下半部分
            //往上画
            bitmapTop + 25.dp2px()
        }else{ //往下画
            bitmapTop + bitmap.height - 40.dp2px()
        }
        mPaint.textSize = font10
        mPaint.isUnderlineText = false
        mPaint.typeface = Typeface.DEFAULT_BOLD
        mPaint.color = scoreTextColor
        canvas.drawText(level, 0, level.length, centerX - totalWidth / 2.0f - 3, textY, mPaint)
        mPaint.textSize = font12
        canvas.drawText(score, 0, score.length, centerX + totalWidth / 2.0f - scoreRect.width(), textY + 2, mPaint)

        //分割线
        mPaint.color = scoreDividerColor
        mPaint.strokeWidth = 1.0f
        // Short vertical divider 2 dp left of the score, spanning about the height of the level
        // text.
        canvas.drawLine(centerX + totalWidth / 2.0f - scoreRect.width() - 2.dp2px(), textY - levelRect.height() + 4, centerX + totalWidth / 2.0f - scoreRect.width() - 2.dp2px(), textY - 1, mPaint)

        //查看详情
        val seeDetail = "查看详情"
        mPaint.color = seeDetailColor
        mPaint.isUnderlineText = true
        mPaint.typeface = Typeface.DEFAULT //不加会叠加高亮
        mPaint.textSize = font10
        mPaint.getTextBounds(seeDetail, 0, seeDetail.length, seeRect)
        // Stored for the tap hit test, which uses the text width from seeRect.
        seeX = centerX - seeRect.width() / 2 - 3 // 要不然看着像是居左一些0_0
        seeY = textY + 15.dp2px()
        canvas.drawText(seeDetail, 0, seeDetail.length, seeX, seeY, mPaint)

        // Both bitmaps were decoded in this call, so they are released once drawn.
        bitmap.recycle()
        dotBitmap.recycle()
    }

    /**
     * 画曲线
     */
    private fun drawCurve(canvas: Canvas) {
        if (points.isEmpty()) {
            return
        }
        val linePath = this.linePath ?: return
        val graphPath = this.graphPath ?: return
        mPaint.color = curveColor
        mPaint.strokeWidth = 6f
        mPaint.style = Paint.Style.FILL
        // The area is filled with the gradient first; the shader is then cleared so the 6 px
        // stroke uses curveColor.
        mPaint.shader = graphBgGradient
        canvas.drawPath(graphPath, mPaint)

        mPaint.style = Paint.Style.STROKE
        mPaint.shader = null
        canvas.drawPath(linePath, mPaint)
    }

    /**
     * 画日期
     */
    private fun drawDayText(canvas: Canvas) {
        mData?.scoreVos?.let { list ->
            mPaint.textSize = font12 //设置的值过大，会导致重叠，只能显示一部分
            mPaint.style = Paint.Style.FILL
            // Applies the same slot shift as resetPoints, so each date is centered under its
            // point.
            for ((position, bean) in list.withIndex()) {
                var index = position //index作为位置，需要跳过没有填充的地方
                if (needFloatRight) {
                    index += showCount - list.size
                }
                mPaint.color = if (index == selectIndex) daySelectColor else dayNormalColor
                val day = bean.showTime ?: ""
                val rect = Rect()
                mPaint.getTextBounds(day, 0, day.length, rect)
                val x: Float = regionLeftRightSpace + regionItemWidth * (index + 0.5f) - rect.width() / 2 + index * regionDividerWidth
                // Baseline 3 px above the view bottom.
                canvas.drawText(day, 0, day.length, x, this.measuredHeight - 3f, mPaint)
            }
        }
    }

    /**
     * 画背景阻线
     */
    private fun drawBackgroundLine(canvas: Canvas) {
        // Draws nothing when there are no score ranges.
        mData?.scoreRanges?.let { list ->
            val dashLineColors = getDashLineColors()
            mPaint.strokeWidth = 1.dp2px().toFloat() //虚线需要broder一点才明显
            mPaint.style = Paint.Style.STROKE

            // Draws a line at each range max except the last, because the last max is the chart
            // top. Counting down, the color index runs 0, 1, 2 from the top line down; e.g. with 4
            // ranges, i = 2, 1, 0 takes colors 0, 1, 2.
            for (i in list.size - 2 downTo 0) {//从最后一个子项开始，倒序；这里不要最后一个子项
                mPaint.color = dashLineColors[list.size - 2 - i]//因为是倒序
                val scale = list[i].max_score  //这里用的maxscore
                // Example: max_score 9 at 9.37 px per point puts the line about 84 px above the
                // baseline.
                val lineY: Float = mHeight - baseLineToBottomSpace - scale * scoreItemHeight
                val path = Path()
                path.moveTo(lineLeftRightSpace, lineY)
                path.lineTo(mWidth - lineLeftRightSpace, lineY)
                mPaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 10.0f), 1.0f)
                canvas.drawPath(path, mPaint)
            }
            mPaint.color = bottomLineColor
            // Clears the dash effect so the baseline and later paths draw solid.
            mPaint.pathEffect = null
            val lineY = mHeight - baseLineToBottomSpace
            canvas.drawLine(lineLeftRightSpace, lineY, mWidth - lineLeftRightSpace, lineY, mPaint)
        }
    }

    /**
     * Places the marker at the selected slot's rest position.
     */
    private fun resetCountCurrentPoint() {
        currentPoint.x = getPointXForIndex(selectIndex)
        currentPoint.y = getPointYForIndex(selectIndex)
    }

    /**
     * Rebuilds points and both paths from the current data and layout.
     */
    private fun resetPoints() {
        points.clear()
        mData?.scoreVos?.let { list ->
            for ((position, bean) in list.withIndex()) {
                var index = position //position不能作为index，因为没有填充的地方需要跳过
                if (needFloatRight) {
                    index += showCount - list.size
                }
                val centerX: Float = regionLeftRightSpace + regionItemWidth * (0.5f + index) + index * regionDividerWidth
                val centerY: Float = measuredHeight.toFloat() - baseLineToBottomSpace - bean.score * scoreItemHeight
                points.add(PointF(centerX, centerY))
            }
            // With no entries the old paths are kept, but drawCurve returns early on empty points.
            if (points.isEmpty()) return
            val linePath = Path()
            this.linePath = linePath
            // Each segment is a cubic whose two control points share the midpoint x, one at the
            // current y and one at the next y, so the curve leaves and enters each point
            // horizontally. Example: points (10,50) and (70,20) give controls (40,50) and (40,20).
            for (i in 0 until points.lastIndex) {
                val current = points[i]
                val next = points[i + 1]
                if (i == 0) {
                    linePath.moveTo(current.x, current.y)
                }
                val cX = (current.x + next.x) / 2
                linePath.cubicTo(cX, current.y, cX, next.y, next.x, next.y)
            }
            val graphPath = Path()
            this.graphPath = graphPath
            // The fill copies the stroke path, then runs down to the baseline under the last point
            // and back under the first point.
            graphPath.set(linePath)
            graphPath.lineTo(points.last().x, measuredHeight.toFloat() - baseLineToBottomSpace)
            graphPath.lineTo(points.first().x, measuredHeight.toFloat() - baseLineToBottomSpace)
        }
    }

    /**
     * Slot center x, using the same formula as resetPoints so the marker lines up with the curve
     * points.
     */
    private fun getPointXForIndex(showIndex: Int): Float {
        return regionLeftRightSpace + regionItemWidth * (0.5f + showIndex) + showIndex * regionDividerWidth
    }

    /**
     * Converts a slot to its data entry; a slot with no entry yields score 0, which is the
     * baseline.
     */
    private fun getPointYForIndex(showIndex: Int): Float {
        var index = showIndex
        if (needFloatRight) {
            index -= showCount - (mData?.scoreVos?.size ?: 0)
        }
        return mHeight - baseLineToBottomSpace - (mData?.scoreVos?.getOrNull(index)?.score ?: 0) * scoreItemHeight
    }

    //return colors: from top to bottom
    private fun getDashLineColors() : List<Int>{
        val list = mutableListOf<Int>()
        list.add(Color.parseColor("#75CC3E3E")) //red
        list.add(Color.parseColor("#FF97B8E2")) //100
        list.add(Color.parseColor("#9997B8E2")) //60
        list.add(Color.parseColor("#4D97B8E2")) //30
        return list
    }

    /**
     * Moves currentPoint in a straight line from the old slot's point to the new one over 200 ms,
     * redrawing each frame.
     */
    private fun startSelectChangeAnim(oldIndex: Int, newIndex: Int) {
        onAnimPlaying = true
        val start = PointF(getPointXForIndex(oldIndex), getPointYForIndex(oldIndex))
        val end = PointF(getPointXForIndex(newIndex), getPointYForIndex(newIndex))
        ValueAnimator.ofObject(PointFEvaluator(), start, end).apply {
            addUpdateListener {
                val anim = it.animatedValue
                if (anim is PointF) {
                    currentPoint.x = anim.x
                    currentPoint.y = anim.y
                    invalidate()
                }
            }
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {
                }

                // Snaps to the exact rest position of the now-selected slot, then allows taps
                // again.
                override fun onAnimationEnd(p0: Animator) {
                    resetCountCurrentPoint()
                    postInvalidate()
                    onAnimPlaying = false
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            duration = 200
            repeatCount = 0
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Re-reads the skin values and redraws.
     */
    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        initSkinResource()
        postInvalidate()
    }
}
