/*
 * Shows a horizontal row of equal-width face buttons, one for each mood from JDMoodConfig, with at
 * most one selected. Clicks and setSelectedType both go through setSelectedIndex. It deselects the
 * old face, selects the new one and then tells onSelectedChangeListener, passing fromClick so
 * callers can tell a user tap from a programmatic change.
 */
package com.valneno.module.mood.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodMainViewFaceBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick

class JDMoodMainFaceView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Each child gets weight 1 and width 0, so the moods share the width evenly, and each
        // click handler captures its own index.
        if (!isInEditMode) {
            JDMoodConfig.moods().forEachIndexed { index, mood ->
                addView(
                    FaceView(context).apply {
                        setMood(mood)
                        onClick {
                            setSelectedIndex(
                                index = index,
                                fromClick = true
                            )
                        }
                    },
                    LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                )
            }
        } else {
            // In the layout editor, five faces with no mood set are shown as placeholders, so
            // calling getMood on them would throw.
            repeat(5) {
                addView(
                    FaceView(context),
                    LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                )
            }
        }
    }

    var onSelectedChangeListener: ((view: View, mood: JDMoodConfig.Mood, fromClick: Boolean) -> Unit)? =
        null

    /**
     * -1 means nothing is selected, and the setter is private, so only setSelectedIndex changes
     * it.
     */
    var selectedIndex = -1
        private set

    /**
     * Needs a selection: while selectedIndex is -1, getChildAt returns null and the cast throws.
     */
    fun getSelectedType(): Int {
        return (getChildAt(selectedIndex) as FaceView).getMood().type
    }

    fun setSelectedType(type: Int, hasAnim: Boolean = true) {
        // If no face has the given type, index is -1 and the call does nothing, so the current
        // selection stays.
        val index = children.indexOfFirst { (it as FaceView).getMood().type == type }
        if (index >= 0) {
            setSelectedIndex(index = index, hasAnim = hasAnim, fromClick = false)
        }
    }

    fun setSelectedIndex(index: Int, hasAnim: Boolean = true, fromClick: Boolean = false) {
        // Selecting the already selected index does nothing and does not call the listener.
        if (this.selectedIndex == index) {
            return
        }

        if (this.selectedIndex != -1) {
            (getChildAt(this.selectedIndex) as FaceView).setSelectedMood(
                selected = false,
                hasAnim = hasAnim
            )
        }

        // The new index is stored before the listener runs, so the listener sees the updated
        // selectedIndex. The index must be a valid child position.
        this.selectedIndex = index
        (getChildAt(this.selectedIndex) as FaceView).apply {
            setSelectedMood(selected = true, hasAnim = hasAnim)
            onSelectedChangeListener?.invoke(this, getMood(), fromClick)
        }
    }

    private class FaceView(context: Context) : FrameLayout(context) {
        private val binding: JdMoodMainViewFaceBinding =
            inflateBinding(JdMoodMainViewFaceBinding::class.java, LayoutInflater.from(context), this, true)
        /**
         * Stays null until setMood runs.
         */
        private var currentMood: JDMoodConfig.Mood? = null
        private var selectedMood = false

        init {
            // force is needed because selectedMood already starts false, so without it the early
            // return would skip setting the background alpha to 0 and the scale to 1.
            setSelectedMood(false, false, true)
            if (isInEditMode) {
                binding.imageView.setImageResource(R.drawable.jd_mood_small_level_1)
            }
        }

        fun getMood(): JDMoodConfig.Mood {
            return this.currentMood
                ?: throw UninitializedPropertyAccessException("lateinit property mood has not been initialized")
        }

        fun setMood(mood: JDMoodConfig.Mood) {
            this.currentMood = mood
            this.binding.bgView.setBorderColor(mood.color)
            this.binding.imageView.setImageResource(mood.smallImage)
        }

        fun isSelectedMood() = this.selectedMood

        /**
         * force bypasses the unchanged-state check. Otherwise, repeating the same state is
         * ignored.
         */
        fun setSelectedMood(selected: Boolean, hasAnim: Boolean = true, force: Boolean = false) {
            if (selectedMood == selected && !force) {
                return
            }

            selectedMood = selected
            if (hasAnim) {
                // The background fades to opaque when selected and to transparent when not, over
                // 300 ms.
                binding.bgView.animate().setDuration(300).alpha(if (selected) 1f else 0f).start()

                // The selected face grows to 1.1 times its size. The overshoot interpolator makes
                // it pass that scale briefly before settling.
                val scale = if (selected) 1.1f else 1f
                binding.imageView.animate()
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(300)
                    .scaleX(scale)
                    .scaleY(scale)
                    .start()
            } else {
                // Without animation, the same end values are applied at once.
                binding.bgView.alpha = if (selected) 1f else 0f

                val scale = if (selected) 1.1f else 1f
                binding.imageView.scaleX = scale
                binding.imageView.scaleY = scale
            }
        }
    }
}
