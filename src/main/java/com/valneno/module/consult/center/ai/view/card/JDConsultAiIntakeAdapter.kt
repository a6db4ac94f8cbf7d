/*
 * Holds at most one intake card for the AI bottom strip. setData records the tall or short mode
 * and submits the card as a one-element list. Binding then shows either the tall or the short
 * sub-layout with the card's title and subtitle. A click sends two tracking events tagged
 * "initial_assessment" and then routes to the card's pushUrl.
 */
package com.valneno.module.consult.center.ai.view.card

import androidx.core.view.isVisible

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.model.JDConsultMainAiIntakeCard
import com.valneno.smileback.databinding.JdConsultMainAiViewIntakeBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.router.QSRouters

/**
 * 初测卡片
 */
class JDConsultAiIntakeAdapter : BaseSingleTypeAdapter<JDConsultMainAiIntakeCard, JdConsultMainAiViewIntakeBinding>() {

    private var highScheduleCard: Boolean = false
    var trackHelper: JDConsultTrackHelper? = null

    fun setData(highScheduleCard: Boolean, data: JDConsultMainAiIntakeCard?) {
        // Stored before the list is submitted, so binds triggered by the new list use the current
        // mode.
        this.highScheduleCard = highScheduleCard

        if (data == null) {
            submitList(null)
        } else {
            submitList(listOf(data))
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultMainAiViewIntakeBinding
    ) {
        bindClick(holder) { view, data, position ->

            trackHelper?.trackButtonClick("initial_assessment")
            trackHelper?.trackSelfActionClick(view, null, null, "initial_assessment")

            QSRouters.build(view.context).navigation(data.pushUrl)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultMainAiViewIntakeBinding,
        data: JDConsultMainAiIntakeCard,
        position: Int
    ) {
        // Both sub-layouts sit in one item view with separate text views, so only the visible one
        // receives the new texts.
        if (highScheduleCard) {
            binding.layoutHigh.isVisible = true
            binding.layoutShort.isVisible = false

            binding.titleView.text = data.title
            binding.textView.text = data.subTitle
        } else {
            binding.layoutHigh.isVisible = false
            binding.layoutShort.isVisible = true

            binding.tvTitle.text = data.title
            binding.tvDesc.text = data.subTitle
        }
    }
}
