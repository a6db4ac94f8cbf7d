/*
 * A horizontal rating bar of star ImageViews that the user sets by tapping or dragging. The init
 * block reads the size, spacing and drawable attributes, then createAllStarts builds one child per
 * star and drawForeground paints them. Setting startNum adds or removes children, and setting
 * rating repaints the stars and notifies the listener. This view intercepts every touch, and track
 * turns the x position of a drag or release into a rating.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.valneno.module.msg.R
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager
import kotlin.math.abs

class JDMsgFeedbackStar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    //滑动距离系数
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * X position of the last ACTION_DOWN; a drag starts once a move goes more than touchSlop away
     * from it.
     */
    private var lastMotionX = 0f
    private var isDragging = false
    /**
     * Filled drawables by star position; any star past the fifth reuses the last one through the
     * minOf in drawForeground.
     */
    private val foregroundStar =
        arrayOf(
            R.drawable.jd_msg_feedback_star1,
            R.drawable.jd_msg_feedback_star2,
            R.drawable.jd_msg_feedback_star3,
            R.drawable.jd_msg_feedback_star4,
            R.drawable.jd_msg_feedback_star5
        )
    /**
     * Played on the highest filled star each time drawForeground runs with a rating above zero.
     */
    private val startAni: Animation = AnimationUtils.loadAnimation(context, R.anim.jd_msg_feedback_star_anim)
    /**
     * Setting it only adds or removes star views through createAllStarts; it does not call
     * drawForeground.
     */
    var startNum = 5
        set(value) {
            field = value
            createAllStarts()
        }

    private var startWidth = 0 //星星图片宽
    private var startHeight = 0 //星星图片高
    private var spaceHorizontal = 0 //星星左右间距
    /**
     * Empty-star drawables for the light and dark skins; both fall back to the same gray image
     * when the attribute is missing.
     */
    private var backgroundStar = 0
    private var darkBackgroundStart = 0
    /**
     * Assigning the current value does nothing, so the listener fires only on real changes; the
     * value is clamped to 1..childCount only in track, not here.
     */
    var rating: Int = 0
        set(value) {
            if (field == value) return
            field = value
            drawForeground()
            onRatingBarChangeListener?.invoke(value)
        }

    var onRatingBarChangeListener: ((rating: Int) -> Unit)? = null

    /**
     * rating may be set here before any child exists, so that drawForeground loops over nothing;
     * the calls at the end build and paint the stars once they exist.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.JDMsgFeedbackStar)
        startWidth = array.getDimensionPixelSize(R.styleable.JDMsgFeedbackStar_jd_msg_start_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        startHeight = array.getDimensionPixelSize(R.styleable.JDMsgFeedbackStar_jd_msg_start_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        spaceHorizontal = array.getDimensionPixelSize(R.styleable.JDMsgFeedbackStar_jd_msg_start_horizontal_space, dp2px(12))
        backgroundStar =
            array.getResourceId(R.styleable.JDMsgFeedbackStar_jd_msg_start_default_src_light, R.drawable.jd_msg_feedback_start_gray)
        darkBackgroundStart =
            array.getResourceId(R.styleable.JDMsgFeedbackStar_jd_msg_start_default_src_dark, R.drawable.jd_msg_feedback_start_gray)
        array.recycle()
        // In the layout preview, two stars are shown as filled.
        if (isInEditMode) {
            rating = 2
        }
        createAllStarts()
        drawForeground()
    }

    /**
     * Appends only the missing children or removes the extra ones from the end, so the stars that
     * stay are not rebuilt. Each cell is startWidth + spaceHorizontal wide, with half the spacing
     * as padding on each side: 24px stars with 12px spacing give 36px cells with 6px padding.
     */
    private fun createAllStarts() {
        if (childCount < startNum) {
            val padding = spaceHorizontal / 2
            for (i in childCount until startNum) {
                val image = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setPadding(padding, 0, padding, 0)
                    if (QSSkinManager.isDarkSkin(context)) {
                        setImageResource(darkBackgroundStart)
                    } else {
                        setImageResource(backgroundStar)
                    }
                }
                val params = LayoutParams(startWidth + spaceHorizontal, startHeight)
                addView(image, params)
            }
        } else if (childCount > startNum) {
            // Removes from the highest index downward, so the indices still to be removed stay
            // valid.
            for (i in childCount - 1 downTo startNum) {
                removeViewAt(i)
            }
        }
    }

    /**
     * A star at 1-based position up to rating gets its filled drawable, and the rest get the empty
     * drawable for the current skin. With rating 3, indices 0 to 2 are filled and index 2
     * animates.
     */
    private fun drawForeground() {
        for (i in 0 until childCount) {
            val image = getChildAt(i) as ImageView
            if (i + 1 <= rating) {
                image.setImageResource(foregroundStar[minOf(i, foregroundStar.size - 1)])
                if (i + 1 == rating) {
                    image.startAnimation(startAni)
                }
            } else {
                if (QSSkinManager.isDarkSkin(context)) {
                    image.setImageResource(darkBackgroundStart)
                } else {
                    image.setImageResource(backgroundStar)
                }
            }
        }
    }

    /**
     * A tap with no drag still rates through ACTION_UP. Moving past touchSlop turns on dragging
     * and stops the parent from intercepting, and after that each move sets a new rating.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastMotionX = event.x
            MotionEvent.ACTION_MOVE -> if (isDragging) {
                track(event)
            } else if (abs(event.x - lastMotionX) > touchSlop) {
                parent?.requestDisallowInterceptTouchEvent(true)
                isDragging = true
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                track(event)
            }
            // A cancelled gesture ends dragging without setting a rating.
            MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return true
    }

    /**
     * Divides x by the cell width to find the 1-based star under the finger, then clamps the
     * result to 1..childCount. With 36px cells, x=80 gives 2.2, which truncates to 2, so the
     * rating is 3; x=-50 gives -1, so the result 0 is clamped to 1.
     */
    private fun track(event: MotionEvent) {
        //每颗星星占有的实际宽度
        val width = startWidth + spaceHorizontal
        val newRating = (event.x / width).toInt() + 1
        rating = when {
            newRating < 1 -> 1
            newRating > childCount -> childCount
            else -> newRating
        }
    }

    /**
     * Intercepting every event keeps the child ImageViews from receiving touches, so this view's
     * onTouchEvent handles all of them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
