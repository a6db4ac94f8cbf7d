/*
 * Inflates its card layout once, and on each setData rebuilds the row of mood buttons from
 * data.moods, so repeated calls don't stack buttons. Every button takes an equal share of the row
 * by weight. Each passes its mood and its own view to the listener stored by setOnClickMood. The
 * listener is read at click time, so it can be set before or after setData.
 */
package com.valneno.module.home.main.view.consult.mood

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultMoodSelectBinding
import com.valneno.smileback.databinding.JdHomeConsultMoodSelectItemBinding
import com.open.qskit.extension.loadImage

/**
 * The greeting card that asks for today's mood: its title and one button per mood, side by side.
 */
class JDHomeConsultMoodSelectView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    private val binding: JdHomeConsultMoodSelectBinding =
        JdHomeConsultMoodSelectBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setOnClickMood is called; clicks before that do nothing.
     */
    private var onClickMood: ((JDHomeConsultData.Mood, View) -> Unit)? = null

    fun setOnClickMood(listener: (mood: JDHomeConsultData.Mood, view: View) -> Unit) {
        onClickMood = listener
    }

    fun setData(data: JDHomeConsultData.HelloCat) {
        binding.layoutMoods.removeAllViews()
        // A null moods list leaves the row empty.
        data.moods?.forEachIndexed { index, mood ->
            val item = JdHomeConsultMoodSelectItemBinding.inflate(LayoutInflater.from(context), binding.layoutMoods, false)
            // The divider separates a mood from the one before it.
            item.divider.visibility = if (index == 0) View.GONE else View.VISIBLE
            item.ivMoodImage.loadImage(mood.image)
            item.tvMoodTitle.text = mood.title
            // it is the clicked button's root view.
            item.root.setOnClickListener { onClickMood?.invoke(mood, it) }
            // A width of 0 with weight 1 gives every button an equal share of the row; -2 is
            // WRAP_CONTENT height.
            binding.layoutMoods.addView(item.root, LinearLayout.LayoutParams(0, -2, 1f))
        }
    }
}
