/*
 * A single-choice group of six mood faces for types 1, 3, 4, 5, 7 and 8. Clicking a face calls
 * setSelectedType, which deselects the old face and selects the new one. It then notifies
 * onSelectedChangeListener with the view, its mood and whether a click caused the change.
 * selectedType 0 means nothing is selected.
 */
package com.valneno.module.mood.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.smileback.databinding.JdMoodMainViewFaceListBinding
import com.open.qskit.extension.onClick

class JDMoodMainFaceListView : ConstraintLayout {

    private val binding = JdMoodMainViewFaceListBinding.inflate(LayoutInflater.from(context), this)

    var onSelectedChangeListener: ((View, JDMoodConfig.Mood, Boolean) -> Unit)? = null
    /**
     * 0 means no selection, and findMoodView treats it that way.
     */
    var selectedType = 0
        private set

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initMood(binding.mood1View, JDMoodConfig.mood(1))
        initMood(binding.mood3View, JDMoodConfig.mood(3))
        initMood(binding.mood4View, JDMoodConfig.mood(4))
        initMood(binding.mood5View, JDMoodConfig.mood(5))
        initMood(binding.mood7View, JDMoodConfig.mood(7))
        initMood(binding.mood8View, JDMoodConfig.mood(8))
    }

    private fun initMood(view: JDMoodMainFaceItemView, mood: JDMoodConfig.Mood) {
        view.mood = mood
        view.onClick { setSelectedType(mood.type, isClick = true) }
    }

    fun setSelectedType(type: Int, hasAnim: Boolean = true, isClick: Boolean = false) {
        // Re-selecting the current type is a no-op and fires no callback.
        if (selectedType == type) return
        // For example, going from 3 to 5 first un-highlights the type-3 face.
        findMoodView(selectedType)?.setSelectedMood(false, hasAnim)
        selectedType = type
        // An unknown type still replaces selectedType but leaves no face selected and fires no
        // callback.
        val currentMoodView = findMoodView(type) ?: return
        currentMoodView.setSelectedMood(true, hasAnim)
        onSelectedChangeListener?.invoke(currentMoodView, currentMoodView.mood, isClick)
    }

    private fun findMoodView(type: Int): JDMoodMainFaceItemView? {
        if (type == 0) return null
        // Only direct children are searched, and the first face whose mood type matches is
        // returned.
        forEach {
            if (it is JDMoodMainFaceItemView && it.mood.type == type) {
                return it
            }
        }
        return null
    }

}
