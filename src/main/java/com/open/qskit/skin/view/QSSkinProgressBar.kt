/*
 * Draws a progress indicator on a canvas in one of three shapes (a horizontal bar, a stroked ring
 * or a filled pie) and swaps its colors between light and dark pairs when the skin changes. Styled
 * attributes are read once at construction into the color, shape and value fields. onMeasure sizes
 * the drawing rects through configShape, configPaint sets the paint styles for the current type,
 * and onDraw picks a draw routine by type. setProgress either jumps straight to a value or records
 * a target that onDraw moves toward on each animation frame, reporting each step to the listener.
 * Skin events are handed to a QSSkinViewHelper built with a callback into changeSkin.
 */
package com.open.qskit.skin.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.core.view.ViewCompat
import com.open.qskit.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import kotlin.math.abs
import kotlin.math.min

/**
 * 换肤 - 进度条
 *
 */

@SuppressLint("CustomViewStyleable")
class QSSkinProgressBar(context: Context, attrs: AttributeSet? = null) : View(context , attrs),
    IQMUISkinHandlerView {

    /**
     * Built with a callback that passes the helper's dark-mode flag into changeSkin; it is
     * declared above the init block, so it already exists when init calls setSkinProgressColor or
     * setSkinBackgroundColor.
     */
    private val skinHelper = QSSkinViewHelper(context) { isDarkMode -> changeSkin(isDarkMode) }

    /** 长方形、圆角矩形  */
    private var mBgRect: RectF = RectF()
    /**
     * Shares left, top and bottom with mBgRect, which configShape sets; only right is recomputed
     * on each draw from the current value.
     */
    private var mProgressRect: RectF = RectF()

    /** 圆  */
    private var mCircleRect: RectF = RectF()

    /** 进度条的最大值  */
    var maxValue = 100
        /**
         * Can only be changed from the skin_pb_max_value attribute; setProgress rejects values
         * above it, and every draw divides by it.
         */
        private set

    /** 进度条的当前值  */
    private var mValue = 0

    /** 进度条背景的颜色  */
    private var mBackgroundColor = Color.GRAY

    /** 进度条的颜色  */
    private var mProgressColor = Color.BLUE

    /** 是否使用了浅色、暗黑模式的背景色切换功能  */
    private var mUseBackgroundColorSkin = false

    /** 是否使用了浅色、暗黑模式的进度颜色切换功能  */
    private var mUseProgressColorSkin = false

    /** 浅色模式的背景色  */
    private var mBackgroundColorLight = 0

    /** 暗黑模式的背景色  */
    private var mBackgroundColorDark = 0

    /** 浅色模式的进度颜色  */
    private var mProgressColorLight = 0

    /** 暗黑模式的进度颜色  */
    private var mProgressColorDark = 0

    /** 圆角矩形、圆形进度条的圆角  */
    private var round = true

    /** 画外层矩阵或者圆所用的画笔  */
    private var mBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 画进度矩形或者圆所用的画笔  */
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** 控件的类型，目前支持直方图、圆形进度图和纯色填充圆  */
    private var mType: Int = TYPE_RECT

    /** 圆形进度条的画笔宽度  */
    private var mStrokeWidth = 4.dp2px()

    /** 动画的启动时间  */
    private var mAnimationStartTime: Long = 0

    /** 动画执行时长  */
    private var mAnimationDuration = 0

    /** 动画启动点与结束点之间的距离  */
    private var mAnimationDistance = 0

    /** 记录回摄 Progress 数值  */
    private var mPendingValue = PENDING_VALUE_NOT_SET

    /** 控件宽度  */
    private var pbWidth = 0

    /** 控件高度  */
    private var pbHeight = 0

    /**
     * **进度回调
     */
    private var _listener: ((progressBar: QSSkinProgressBar, progress: Int, maxProgress: Int) -> Unit)? =
        null

    /**
     * The light/dark pairs apply only when both halves of a pair are present. configPaint runs
     * after all the reads, so the paints match the final type, colors, round flag and stroke
     * width.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QSSkinProgressBar)
        //控件的类型，默认为直方图
        mType = ta.getInt(R.styleable.QSSkinProgressBar_skin_pb_type, mType)
        mProgressColor =
            ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_progress_color, mProgressColor)
        mBackgroundColor =
            ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_background_color, mBackgroundColor)
        if (ta.hasValue(R.styleable.QSSkinProgressBar_skin_pb_progress_color_light)
            && ta.hasValue(R.styleable.QSSkinProgressBar_skin_pb_progress_color_dark)
        ) {
            setSkinProgressColor(
                ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_progress_color_light, 0),
                ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_progress_color_dark, 0)
            )
        }
        if (ta.hasValue(R.styleable.QSSkinProgressBar_skin_pb_background_color_light)
            && ta.hasValue(R.styleable.QSSkinProgressBar_skin_pb_background_color_dark)
        ) {
            setSkinBackgroundColor(
                ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_background_color_light, 0),
                ta.getColor(R.styleable.QSSkinProgressBar_skin_pb_background_color_dark, 0)
            )
        }
        round = ta.getBoolean(R.styleable.QSSkinProgressBar_skin_pb_round, round)
        maxValue = ta.getInt(R.styleable.QSSkinProgressBar_skin_pb_max_value, maxValue)
        mValue = ta.getInt(R.styleable.QSSkinProgressBar_skin_pb_value, mValue)
        //圆形进度的画笔宽度
        mStrokeWidth =
            ta.getDimensionPixelSize(
                R.styleable.QSSkinProgressBar_skin_pb_stroke_width,
                mStrokeWidth
            )
        ta.recycle()
        configPaint()
        setProgress(mValue)
    }

    /**
     * **修改皮肤
     */
    private fun changeSkin(isDarkMode: Boolean) {
        // While a skin flag is set, each skin change overwrites the matching color, so a color
        // passed to setBackgroundColor or setProgressColor lasts only until the next change.
        if (mUseBackgroundColorSkin) {
            setBackgroundColor(
                if (isDarkMode) {
                    mBackgroundColorDark
                } else {
                    mBackgroundColorLight
                }
            )
        }
        if (mUseProgressColorSkin) {
            setProgressColor(
                if (isDarkMode) {
                    mProgressColorDark
                } else {
                    mProgressColorLight
                }
            )
        }
    }

    /**
     * Called by the QMUI skin manager; its arguments are not used here and the work is passed to
     * the helper.
     */
    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        skinHelper.handleSkin()
    }

    /**
     * **控件已添加到窗口
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    /**
     * **控件已从窗口移除
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    /**
     * While an animation runs, this returns the intermediate value last computed in onDraw, not
     * the target.
     */
    fun getProgress(): Int {
        return mValue
    }

    /**
     * **设置进度改变回调
     */
    fun setOnProgressChangeListener(listener: (progressBar: QSSkinProgressBar, progress: Int, maxProgress: Int) -> Unit) {
        _listener = listener
    }

    /**
     * **设置画笔的宽度
     */
    fun setStrokeWidth(strokeWidth: Int) {
        // Only the paints need updating here; drawCircle reads mStrokeWidth directly, so no
        // configShape call is required.
        if (mStrokeWidth != strokeWidth) {
            this.mStrokeWidth = strokeWidth
            configPaint()
            invalidate()
        }
    }

    /**
     * **配置所用到的矩阵或者圆
     */
    private fun configShape() {
        // Skipped until onMeasure has produced a positive content size. Only the rect for the
        // current type is computed, which is why setType calls this again.
        if (pbWidth > 0 && pbHeight > 0) {
            if (mType == TYPE_RECT) {
                mBgRect[paddingLeft.toFloat(), paddingTop.toFloat(), (paddingLeft + pbWidth).toFloat()] =
                    (paddingTop + pbHeight).toFloat()
                mProgressRect.left = mBgRect.left
                mProgressRect.top = mBgRect.top
                mProgressRect.bottom = mBgRect.bottom
            } else {
                // The circle fits the largest square centered in the content area: for 200x100
                // content with zero padding, radius is 50, so the rect spans left 50, top 0, right
                // 150, bottom 100.
                val radius: Float = min(pbWidth, pbHeight) / 2f
                mCircleRect.left = paddingLeft + pbWidth / 2f - radius
                mCircleRect.top = paddingTop + pbHeight / 2f - radius
                mCircleRect.right = mCircleRect.left + 2 * radius
                mCircleRect.bottom = mCircleRect.top + 2 * radius
            }
        }
    }

    /**
     * **配置所用到的画笔
     */
    private fun configPaint() {
        mPaint.color = mProgressColor
        mBackgroundPaint.color = mBackgroundColor
        // A type matching no branch leaves the styles from an earlier call in place; stroke width
        // is set only for the ring, the one type whose paints use STROKE.
        when (mType) {
            TYPE_RECT -> {
                mPaint.style = Paint.Style.FILL
                mPaint.strokeCap = Paint.Cap.BUTT
                mBackgroundPaint.style = Paint.Style.FILL
            }

            TYPE_CIRCLE -> {
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = mStrokeWidth.toFloat()
                if (round) {
                    mPaint.strokeCap = Paint.Cap.ROUND
                } else {
                    mPaint.strokeCap = Paint.Cap.BUTT
                }
                mBackgroundPaint.style = Paint.Style.STROKE
                mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
            }

            TYPE_FILL_CIRCLE -> {
                mPaint.style = Paint.Style.FILL
                mPaint.strokeCap = Paint.Cap.BUTT
                mBackgroundPaint.style = Paint.Style.FILL
            }
        }
    }

    /**
     * **配置进度条的类型
     *
     * @param type 类型有[.TYPE_RECT]，[.TYPE_CIRCLE]，[.TYPE_FILL_CIRCLE]
     */
    fun setType(type: Int) {
        this.mType = type
        configPaint()
        configShape()
        invalidate()
    }

    /**
     * **配置进度条背景的颜色和进度条的颜色。
     *
     * @param backgroundColor 进度条的背景颜色
     * @param progressColor   进度条的颜色
     */
    fun setBarColor(backgroundColor: Long, progressColor: Long) {
        // A Kotlin hex literal whose top bit is set exceeds Int.MAX_VALUE and is typed Long; toInt
        // keeps the low 32 bits, which hold the ARGB value.
        this.setBarColor(backgroundColor.toInt(), progressColor.toInt())
    }

    /**
     * **配置进度条背景的颜色和进度条的颜色
     *
     * @param backgroundColor 进度条的背景颜色
     * @param progressColor   进度条的颜色
     */
    fun setBarColor(backgroundColor: Int, progressColor: Int) {
        this.mBackgroundColor = backgroundColor
        this.mProgressColor = progressColor
        mBackgroundPaint.color = backgroundColor
        mPaint.color = mProgressColor
        invalidate()
    }

    /**
     * **配置进度条背景的颜色。
     * 这里的 Long 类型是 Kotlin 中表示 0x 开头的16进制
     */
    fun setBackgroundColor(color: Long) {
        this.setBackgroundColor(color.toInt())
    }

    /**
     * **配置进度条的背景颜色
     *
     * @param color 进度条的背景颜色
     */
    override fun setBackgroundColor(color: Int) {
        // Overrides View.setBackgroundColor without calling super, so only the track paint changes
        // and the View's own background is left as it is.
        this.mBackgroundColor = color
        mBackgroundPaint.color = color
        invalidate()
    }

    /**
     * **配置进度条的颜色。
     * 这里的 Long 类型是 Kotlin 中表示 0x 开头的16进制
     */
    fun setProgressColor(color: Long) {
        this.setProgressColor(color.toInt())
    }

    /**
     * **配置进度条的颜色
     *
     * @param color 进度条的颜色
     */
    fun setProgressColor(color: Int) {
        this.mProgressColor = color
        mPaint.color = color
        invalidate()
    }

    /**
     * **业务换肤 - 设置进度条的浅色、暗黑模式的两种颜色
     *
     * @param lightColor 浅色模式的进度条颜色
     * @param darkColor  暗黑模式的进度条颜色
     */
    fun setSkinProgressColor(lightColor: Long, darkColor: Long) {
        this.setSkinProgressColor(lightColor.toInt(), darkColor.toInt())
    }


    /**
     * **业务换肤 - 设置进度条的浅色、暗黑模式的两种颜色
     *
     * @param lightColor 浅色模式的进度条颜色
     * @param darkColor  暗黑模式的进度条颜色
     */
    fun setSkinProgressColor(lightColor: Int, darkColor: Int) {
        // The flag is never cleared by this class, so every later skin change reapplies the pair;
        // the immediate update is left to the helper's changeSkinUI.
        mUseProgressColorSkin = true
        mProgressColorLight = lightColor
        mProgressColorDark = darkColor
        skinHelper.changeSkinUI()
    }

    /**
     * **业务换肤 - 设置进度条的背景浅色、暗黑模式的两种颜色
     *
     * @param lightColor 浅色模式的进度条背景颜色
     * @param darkColor  暗黑模式的进度条背景颜色
     */
    fun setSkinBackgroundColor(lightColor: Long, darkColor: Long) {
        this.setSkinBackgroundColor(lightColor.toInt(), darkColor.toInt())
    }

    /**
     * **业务换肤 - 设置进度条的背景浅色、暗黑模式的两种颜色
     *
     * @param lightColor 浅色模式的进度条背景颜色
     * @param darkColor  暗黑模式的进度条背景颜色
     */
    fun setSkinBackgroundColor(lightColor: Int, darkColor: Int) {
        mUseBackgroundColorSkin = true
        mBackgroundColorLight = lightColor
        mBackgroundColorDark = darkColor
        skinHelper.changeSkinUI()
    }

    /**
     * **业务换肤 - 设置进度条的浅色、暗黑模式的背景和进度颜色
     *
     * @param backgroundLightColor 浅色模式的进度条背景颜色
     * @param backgroundDarkColor  暗黑模式的进度条背景颜色
     * @param progressLightColor   浅色模式的进度条颜色
     * @param progressDarkColor    暗黑模式的进度条颜色
     */
    fun setSkinBarColor(
        backgroundLightColor: Long,
        backgroundDarkColor: Long,
        progressLightColor: Long,
        progressDarkColor: Long
    ) {
        this.setSkinBarColor(
            backgroundLightColor.toInt(),
            backgroundDarkColor.toInt(),
            progressLightColor.toInt(),
            progressDarkColor.toInt()
        )
    }

    /**
     * **业务换肤 - 设置进度条的浅色、暗黑模式的背景和进度颜色
     *
     * @param backgroundLightColor 浅色模式的进度条背景颜色
     * @param backgroundDarkColor  暗黑模式的进度条背景颜色
     * @param progressLightColor   浅色模式的进度条颜色
     * @param progressDarkColor    暗黑模式的进度条颜色
     */
    @Suppress("JoinDeclarationAndAssignment")
    fun setSkinBarColor(
        backgroundLightColor: Int,
        backgroundDarkColor: Int,
        progressLightColor: Int,
        progressDarkColor: Int
    ) {
        mUseBackgroundColorSkin = true
        mUseProgressColorSkin = true
        mBackgroundColorLight = backgroundLightColor
        mBackgroundColorDark = backgroundDarkColor
        mProgressColorLight = progressLightColor
        mProgressColorDark = progressDarkColor
        skinHelper.changeSkinUI()
    }

    /**
     * **配置圆角
     */
    fun setRound(round: Boolean) {
        // Only the ring's stroke cap depends on this here; the bar reads round in onDraw to choose
        // drawRoundRect or drawRect, and the filled circle ignores it.
        this.round = round
        if (mType == TYPE_CIRCLE) {
            if (round) {
                mPaint.strokeCap = Paint.Cap.ROUND
            } else {
                mPaint.strokeCap = Paint.Cap.BUTT
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A pending value means an animation is running. Each frame recomputes mValue from the
        // elapsed time and schedules another frame until the duration has passed, then sets the
        // exact target.
        if (mPendingValue != PENDING_VALUE_NOT_SET) {
            val timeElapsed = System.currentTimeMillis() - mAnimationStartTime
            if (timeElapsed >= mAnimationDuration) {
                mValue = mPendingValue
                post(mNotifyProgressChangeAction)
                mPendingValue = PENDING_VALUE_NOT_SET
            } else {
                // Example: from 20 to 80 with maxValue 100, duration is 600 ms and distance 60; at
                // 150 ms fraction is 0.75, so mValue becomes 80 - 45 = 35.
                val fraction = 1.0f - timeElapsed.toFloat() / mAnimationDuration
                mValue = ((mPendingValue - mAnimationDistance * fraction).toInt())
                // The listener is posted rather than called, so it runs after this draw and reads
                // mValue at that moment, which may already be a later frame's value.
                post(mNotifyProgressChangeAction)
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
        if (mType == TYPE_RECT) {
            if (round) drawRoundRect(canvas) else drawRect(canvas)
        } else if (mType == TYPE_CIRCLE) {
            drawCircle(canvas)
        } else if (mType == TYPE_FILL_CIRCLE) {
            drawFillCircle(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes whatever their mode, so wrap_content takes all the space the parent
        // offers; the content size below excludes padding.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        pbWidth = width - paddingLeft - paddingRight
        pbHeight = height - paddingTop - paddingBottom
        configShape()
    }

    /**
     * **画直角矩形
     */
    private fun drawRect(canvas: Canvas) {
        mProgressRect.right = mProgressRect.left + parseValueToWidth().toFloat()
        //画直角背景
        canvas.drawRect(mBgRect, mBackgroundPaint)
        //画直角前景色
        canvas.drawRect(mProgressRect, mPaint)
    }

    /**
     * **画圆角
     */
    private fun drawRoundRect(canvas: Canvas) {
        mProgressRect.right = mProgressRect.left + parseValueToWidth().toFloat()
        // A radius of half the content height gives semicircular ends to both the track and the
        // filled part.
        val corner = pbHeight / 2f
        //画圆角背景
        canvas.drawRoundRect(mBgRect, corner, corner, mBackgroundPaint)
        //画圆角前景色
        canvas.drawRoundRect(mProgressRect, corner, corner, mPaint)
    }

    /**
     * **画环形的进度条
     */
    private fun drawCircle(canvas: Canvas) {
        // The radius is cut by half the stroke so the stroke stays inside mCircleRect; the arc is
        // inset by the same amount so it lies on the background ring.
        val halfStrokeWidth = mStrokeWidth / 2f
        canvas.drawCircle(
            (mCircleRect.left + mCircleRect.right) / 2f,
            (mCircleRect.top + mCircleRect.bottom) / 2f, (mCircleRect.right - mCircleRect.left) / 2f
                    - halfStrokeWidth, mBackgroundPaint
        )
        if (mValue > 0) {
            // Starts at 270 degrees, the top, and sweeps clockwise; 25 of 100 gives a 90 degree
            // arc ending at the right side.
            canvas.drawArc(
                mCircleRect.left + halfStrokeWidth,
                mCircleRect.top + halfStrokeWidth, mCircleRect.right - halfStrokeWidth,
                mCircleRect.bottom - halfStrokeWidth, 270f, 1f * mValue / maxValue * 360f, false,
                mPaint
            )
        }
    }

    /**
     * **画圆形进度
     */
    private fun drawFillCircle(canvas: Canvas) {
        // Example: 25 of 100 gives 90 degrees. The progress wedge covers -90 to 0, and the
        // background wedge starts at 0 and sweeps the other 270, so the two do not overlap.
        val progressAngle = mValue * 1.0f / maxValue * 360.0f

        //画完整圆背景
        if (progressAngle < 360.0f) {
            // Skipped at full progress, where the background sweep would be zero.
            canvas.drawArc(
                mCircleRect, progressAngle + -90.0f, 360.0f - progressAngle, true,
                mBackgroundPaint
            )
        }
        //画圆进度
        if (progressAngle > 0) {
            canvas.drawArc(mCircleRect, -90.0f, progressAngle, true, mPaint)
        }
    }

    /**
     * **获取前景色的宽度
     */
    private fun parseValueToWidth(): Int {
        // Truncates to whole pixels: 30 of 100 over 200 px gives 60, while 1 of 300 over 200 px
        // gives 0.
        return (1.0f * mValue / maxValue * pbWidth).toInt()
    }

    /**
     * One Runnable instance is either run directly or posted; it reads mValue when it runs, not
     * when it is posted.
     */
    private val mNotifyProgressChangeAction = Runnable {
        _listener?.invoke(this, mValue, maxValue)
    }

    /**
     * **配置进度条进度
     *
     * @param progress  进度
     * @param animated  是否有动画效果
     */
    fun setProgress(progress: Int, animated: Boolean = false) {
        // Out-of-range values are ignored without notice; since accepted progress is never
        // negative, -1 can mark "no pending animation".
        if (progress > maxValue || progress < 0) {
            return
        }
        // A duplicate is the current value when idle, or the target when an animation is pending,
        // so repeating a target does not restart its timer.
        if (mPendingValue == PENDING_VALUE_NOT_SET && mValue == progress ||
            mPendingValue != PENDING_VALUE_NOT_SET && mPendingValue == progress
        ) {
            return
        }
        if (!animated) {
            // Clearing the pending value stops any running animation; the listener is called
            // synchronously on this path.
            mPendingValue = PENDING_VALUE_NOT_SET
            mValue = progress
            mNotifyProgressChangeAction.run()
            invalidate()
        } else {
            mAnimationDuration =
                (DEFAULT_DURATION * abs((mValue - progress) / maxValue.toFloat())).toInt()
            mAnimationStartTime = System.currentTimeMillis()
            // The animation starts from mValue as it is now, which may be a midway value of an
            // earlier animation.
            mAnimationDistance = progress - mValue
            mPendingValue = progress
            invalidate()
        }
    }

    companion object {
        /** 长方形类型（默认类型）  */
        const val TYPE_RECT = 0

        /** 圆类型  */
        const val TYPE_CIRCLE = 1

        /** 填充圆类型  */
        const val TYPE_FILL_CIRCLE = 2

        private const val PENDING_VALUE_NOT_SET = -1
        private const val DEFAULT_DURATION = 1000
    }
}
