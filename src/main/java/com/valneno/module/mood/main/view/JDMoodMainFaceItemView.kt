/*
 * A selectable mood face cell that inflates a layout with a bordered background and an image.
 * Assigning a mood sets the border color and the small image. Selection fades the background in or
 * out and scales the image between 1x and 1.1x, with or without animation. init forces the
 * unselected state, so each cell starts with a hidden background and normal scale.
 */
package com.valneno.module.mood.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodMainViewFaceItemBinding

class JDMoodMainFaceItemView : FrameLayout {

    private val binding = JdMoodMainViewFaceItemBinding.inflate(
        LayoutInflater.from(context), this, true,
    )

    private var moodValue: JDMoodConfig.Mood? = null

    /**
     * Reading mood before it is assigned throws, so callers must set it before reading it.
     */
    var mood: JDMoodConfig.Mood
        get() = moodValue ?: throw UninitializedPropertyAccessException("lateinit property mood has not been initialized")
        set(value) {
            moodValue = value
            binding.bgView.setBorderColor(value.color)
            binding.imageView.setImageResource(value.smallImage)
        }

    var isSelectedMood: Boolean = false
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // isForce is needed because isSelectedMood already starts false; without it the early
        // return would skip applying alpha 0 and scale 1.
        setSelectedMood(false, false, true)
        // In the layout editor no mood is ever assigned, so a fixed image stands in for preview.
        if (isInEditMode) {
            binding.imageView.setImageResource(R.drawable.jd_mood_small_level_1)
        }
    }

    fun setSelectedMood(isSelected: Boolean, hasAnim: Boolean = true, isForce: Boolean = false) {
        // A repeated request for the current state does nothing unless isForce is set.
        if (isSelectedMood == isSelected && !isForce) return

        isSelectedMood = isSelected

        // Both branches reach the same end values: alpha 1 and scale 1.1 when selected, alpha 0
        // and scale 1 otherwise.
        if (hasAnim) {

            binding.bgView.animate()
                .setDuration(300)
                .alpha(if (isSelected) 1f else 0f)
                .start()

            binding.imageView.animate()
                .setInterpolator(OvershootInterpolator())
                .setDuration(300)
                .scaleX(if (isSelected) 1.1f else 1f)
                .scaleY(if (isSelected) 1.1f else 1f)
                .start()

        } else {
            binding.bgView.alpha = if (isSelected) 1f else 0f
            binding.imageView.scaleX = if (isSelected) 1.1f else 1f
            binding.imageView.scaleY = if (isSelected) 1.1f else 1f
        }
    }

}
