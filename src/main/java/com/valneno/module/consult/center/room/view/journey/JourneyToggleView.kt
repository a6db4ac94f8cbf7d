/*
 * Shows a journey's name and subtitle and passes taps on its open button to a callback that the
 * owner can set at any time after construction.
 */
package com.valneno.module.consult.center.room.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.ViewConsultVentricleJourneyToggleBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 旅程切换视图，点击按钮时回调 onClickOpenJourney
 * */

class JourneyToggleView(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Read on each tap, so it can be set or changed after the view is built; while null, taps do
     * nothing.
     */
    var onClickOpenJourney: ((View) -> Unit)? = null
    /**
     * Passing this view as the parent puts the binding's views inside this layout.
     */
    private val binding = ViewConsultVentricleJourneyToggleBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.btnIntakeOpenJourney.onClick {
            onClickOpenJourney?.invoke(it)
        }
    }

    /**
     * A null name or subtitle leaves its text view empty.
     */
    fun setShowInfo(journeyName: String?, journeyIcon: String?, journeySubtitle: String?) {
        binding.tvIntakeOpenJourneyName.text = journeyName
        binding.tvIntakeOpenJourneyDesc1.text = journeySubtitle
    }
}
