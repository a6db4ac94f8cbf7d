/*
 * Draws a horizontal row of star images that the user sets by tapping or dragging across it. The
 * constructor adds five unlit stars through setNumStars. This layout claims every touch, and track
 * turns the touch's x position into a star count. setRating lights the stars up to that count,
 * plays startAni on the last lit one, unlights the rest with the skin's drawable and reports the
 * value to onRatingBarChangeListener.
 */
package com.valneno.smileback.main.evaluate.commit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager

class JDRatingStar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var numStars = 0
    /**
     * Starts at 0, so no star is lit until a touch or a setRating call; track never sets it below
     * 1.
     */
    private var rating = 0
    private var backgroundStar = R.drawable.jd_evaluate_star_default_light
    private var darkBackgroundStart = R.drawable.jd_evaluate_star_default_dark
    /**
     * Lit drawable per position: the star at index i uses entry i, so each lit star has its own
     * image.
     */
    private val foregroundStar = arrayOf(
        R.drawable.jd_course_star1,
        R.drawable.jd_course_star2,
        R.drawable.jd_course_star3,
        R.drawable.jd_course_star4,
        R.drawable.jd_course_star5
    )

    // horizontal space
    var spaceHorizontal = SizeUtils.dp2px(12f)

    // vertical space
    var spaceVertical = SizeUtils.dp2px(14f)

    // variable of touch slop
    private var touchSlop = 0

    // variable of latest motion x
    private var lastMotionX = 0f

    /**
     * Set once horizontal movement passes touchSlop; until then ACTION_MOVE events leave the
     * rating unchanged.
     */
    private var isDragging = false

    var onRatingBarChangeListener:((rating: Int) -> Unit)? = null

    /**
     * One shared Animation instance, started on whichever star becomes the highest lit one.
     */
    val startAni: Animation = AnimationUtils.loadAnimation(context,R.anim.jd_evaluate_star_anim)

    init {
        orientation = HORIZONTAL
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Spacing values are read when stars are created, so later changes to spaceHorizontal or
        // spaceVertical only affect stars added afterwards.
        setNumStars(5)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true keeps every touch here instead of passing it to the star ImageViews.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only records the start point; a plain tap sets the rating on ACTION_UP.
                lastMotionX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    track(event)
                } else {
                    if (kotlin.math.abs(event.x - lastMotionX) > touchSlop) {
                        // Keeps a scrolling parent from taking the gesture once a horizontal drag
                        // has started.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        isDragging = true
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
            MotionEvent.ACTION_UP -> {
                isDragging = false
                // Applies the final position whether or not a drag happened, so a tap also rates.
                track(event)
            }
        }
        return true
    }

    private fun track(event: MotionEvent) {
        // Splits the measured width evenly, so each star's padding is part of its touch area.
        val itemWidth = measuredWidth * 1f / childCount
        // Example: width 500 with 5 stars gives 100 per star, and x = 250 gives 2 + 1 = 3. An x
        // past the right edge is clamped to childCount, and an x left of the view to 1.
        val newRating = (event.x / itemWidth).toInt() + 1
        setRating(if (newRating >= 1) if (newRating > childCount) childCount else newRating else 1)
    }

    fun getNumStars(): Int = numStars

    fun setNumStars(count: Int) {
        numStars = count
        // Grows by adding unlit stars and shrinks by removing from the end; the stored rating is
        // left as it is.
        if (childCount < count) {
            val horizontalPadding = spaceHorizontal / 2
            val verticalPadding = spaceVertical / 2
            for (lay in childCount until count) {
                val imageView = ImageView(context).apply {
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    if (QSSkinManager.isDarkSkin(context)) {
                        setImageResource(darkBackgroundStart)
                    } else {
                        setImageResource(backgroundStar)
                    }
                }
                addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        } else if (childCount > count) {
            // Removes from the last index down, so the lower indices stay valid.
            for (lay in childCount - 1 downTo count) {
                removeViewAt(lay)
            }
        }
    }

    fun getRating(): Int = rating

    fun setRating(count: Int) {
        // Skipping an equal value keeps repeated moves over the same star from restarting the
        // animation and calling the listener again.
        if (rating == count) {
            return
        }
        rating = count
        for (lay in 0 until childCount) {
            val imageView = getChildAt(lay) as ImageView
            // Example: count 3 lights indices 0 to 2 and animates index 2; indices 3 and 4 go back
            // to unlit.
            if (lay + 1 <= count) {
                imageView.setImageResource(foregroundStar[lay])
                if(lay + 1 == count){
                    imageView.startAnimation(startAni)
                }
            } else {
                // The skin is checked on each update, so unlit stars follow a skin change at the
                // next rating change.
                if (QSSkinManager.isDarkSkin(context)) {
                    imageView.setImageResource(darkBackgroundStart)
                } else {
                    imageView.setImageResource(backgroundStar)
                }
            }
        }
        onRatingBarChangeListener?.invoke(rating)
    }
}
